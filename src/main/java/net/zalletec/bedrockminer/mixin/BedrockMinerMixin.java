/*
 * Adds a mining counter to each class_3222 instance and advances it at the start of every
 * method_5773 call while the held-item, swing, aimed-block, block-type and permission checks all
 * pass. Any failed check calls reset, which clears the progress overlay for the last position and
 * zeroes the state. The needed count is the configured hardness divided by item speed plus an
 * Efficiency bonus, then shortened by Haste. Progress packets go to every player in the world.
 * Reaching the count runs the break steps, optionally drops an item, and resets.
 */
package net.zalletec.bedrockminer.mixin;

import net.zalletec.bedrockminer.config.ConfigManager;
import net.zalletec.bedrockminer.config.PickaxeTier;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2620;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class BedrockMinerMixin {
    /**
     * Counts calls since the current target was first aimed at; the field lives on each player
     * instance, so players progress independently.
     */
    @Unique
    private int miningTicks = 0;

    /**
     * Position being mined, or null when idle; reset uses it to clear the overlay drawn there.
     */
    @Unique
    private class_2338 lastPos = null;

    /**
     * Injected at HEAD, so it runs before the original method body on every call, whether or not
     * mining happens.
     */
    @Inject(method = "method_5773", at = @At("HEAD"))
    private void breakBedrock(CallbackInfo ci) {

        // At runtime this is the class_3222 instance; the cast goes through Object because the
        // compiler sees only the mixin type.
        class_3222 player = (class_3222)(Object)this;
        class_3218 world = player.method_51469();

        class_1799 stack = player.method_6047();

        // Must have at least the minimum pickaxe
        if (getToolTier(stack) < getRequiredTier()) {
            reset(world);
            return;
        }

        // Must be swinging the hand
        if (!player.field_6252) {
            reset(world);
            return;
        }
        // Must be looking at a block
        class_239 hit = player.method_5745(5.0, 0.0f, false);
        // Only a result of kind field_1332 may be cast to class_3965 below; any other kind resets.
        if (hit.method_17783() != class_239.class_240.field_1332) {
            reset(world);
            return;
        }

        class_3965 blockHit = (class_3965) hit;
        class_2338 pos = blockHit.method_17777();

        class_2680 state = world.method_8320(pos);

        // Only a block state matching class_2246.field_9987 can be mined; anything else resets the
        // progress.
        if (!state.method_27852(class_2246.field_9987)) {
            reset(world);
            return;
        }

        // Must be allowed to break blocks there
        if (!player.method_7294() || !world.method_8505(player, pos)) {
            reset(world);
            return;
        }

        // Reset if targeting a different block
        if (lastPos == null || !lastPos.equals(pos)) {
            // A first or different target restarts the count at zero before this call's increment,
            // so it becomes 1.
            miningTicks = 0;
            lastPos = pos;
        }

        miningTicks++;

        // Enchantments
        int efficiency = getEfficiencyLevel(stack);

        // Config hardness
        int hardness = ConfigManager.getConfig().hardness;
        // Values below 1 from the config are raised to 1, which keeps the division below from
        // producing zero or negative ticks.
        if (hardness < 1) hardness = 1;

        // Mining speed including Efficiency bonus
        int miningSpeed = getMiningSpeed(stack) + getEfficiencyBonus(efficiency);

        // Ticks needed grow with hardness and shrink with mining speed
        int requiredTicks = Math.max(1, Math.round(hardness * 30f / miningSpeed));

        // Apply Haste modifier
        if (player.method_6059(class_1294.field_5917)) {
            int level = player.method_6112(class_1294.field_5917).method_5578() + 1;

            // 20% faster per level
            float multiplier = 1.0f + (0.2f * level);

            // The cast truncates. With hardness 150, speed 9 and Efficiency 5 (bonus 26), the base
            // is round(4500/35) = 129; a method_5578 value of 1 gives level 2 and multiplier 1.4,
            // so 129/1.4 becomes 92. A base of 1 with any Haste truncates to 0.
            requiredTicks = (int)(requiredTicks / multiplier);
        }

        // Progress visual
        int progress = (int)(((float)miningTicks / requiredTicks) * 9);
        // Maps progress to stages 0 to 9: at 46 of 92 ticks, 46/92*9 = 4.5 becomes 4. If
        // requiredTicks is 0, the float division gives infinity, which casts to Integer.MAX_VALUE
        // and is capped here.
        if (progress > 9) progress = 9;

        // The same position yields the same id on every call, so successive packets update one
        // overlay, and the -1 packet that reset builds the same way clears it.
        int breakId = pos.hashCode();

        // Sent to every player in the world list, not only the miner, so others see the progress
        // too.
        for (class_3222 p : world.method_18456()) {
            p.field_13987.method_14364(
                    new class_2620(breakId, pos, progress)
            );
        }

        // Break bedrock when finished
        if (miningTicks >= requiredTicks) {

            // Runs once at completion, passing 1, the player and method_6058's value, before the
            // block at pos is changed.
            stack.method_71012(1, player, player.method_6058());

            // Read at completion, so a setting saved from the config screen applies to the next
            // break.
            boolean dropBedrock = ConfigManager.getConfig().dropBedrock;

            world.method_8650(pos, false);

            if (dropBedrock) {
                class_2248.method_9577(
                        world,
                        pos,
                        new class_1799(class_1802.field_8542)
                );
            }

            // Clears the overlay and zeroes the counter, so continuing to mine on the same spot
            // starts over.
            reset(world);
        }
    }

    /**
     * Sends stage -1 for lastPos to every player, then clears both fields; with no lastPos, only
     * the counter is zeroed.
     */
    @Unique
    private void reset(class_3218 world) {

        if (lastPos != null) {

            int breakId = lastPos.hashCode();

            for (class_3222 p : world.method_18456()) {
                p.field_13987.method_14364(
                        new class_2620(breakId, lastPos, -1)
                );
            }
        }

        miningTicks = 0;
        lastPos = null;
    }

    @Unique
    private int getEfficiencyLevel(class_1799 stack) {

        int level = 0;

        // Scans all entries. An id containing "efficiency" anywhere sets the level, a later match
        // overwrites an earlier one, and no match leaves 0.
        for (class_6880<class_1887> entry : stack.method_58657().method_57534()) {

            String id = entry.method_40230().get().method_29177().toString();

            if (id.contains("efficiency")) {
                level = stack.method_58657().method_57536(entry);
            }
        }

        return level;
    }

    /**
     * Ranks the held item 0 to 6 in PickaxeTier order; any other item gets -1, below every
     * required rank, so it always fails the first check.
     */
    @Unique
    private int getToolTier(class_1799 stack) {

        if (stack.method_31574(class_1802.field_8647)) return 0;
        if (stack.method_31574(class_1802.field_8387)) return 1;
        if (stack.method_31574(class_1802.field_61340)) return 2;
        if (stack.method_31574(class_1802.field_8403)) return 3;
        if (stack.method_31574(class_1802.field_8335)) return 4;
        if (stack.method_31574(class_1802.field_8377)) return 5;
        if (stack.method_31574(class_1802.field_22024)) return 6;

        return -1;
    }

    /**
     * Switch covering all seven constants, so it needs no default; the ranks line up with
     * getToolTier.
     */
    @Unique
    private int getRequiredTier() {

        PickaxeTier tier = ConfigManager.getConfig().minimumPickaxe;

        return switch (tier) {
            case WOOD -> 0;
            case STONE -> 1;
            case COPPER -> 2;
            case IRON -> 3;
            case GOLD -> 4;
            case DIAMOND -> 5;
            case NETHERITE -> 6;
        };
    }

    /**
     * Base speed for the same seven items; rank 4 returns 12, above ranks 5 and 6. Rank 0 at
     * hardness 150 needs round(4500/2) = 2250 calls. The fallback 1 is never reached here, since
     * getToolTier rejects other items first.
     */
    @Unique
    private int getMiningSpeed(class_1799 stack) {

        if (stack.method_31574(class_1802.field_8647)) return 2;
        if (stack.method_31574(class_1802.field_8387)) return 4;
        if (stack.method_31574(class_1802.field_61340)) return 5;
        if (stack.method_31574(class_1802.field_8403)) return 6;
        if (stack.method_31574(class_1802.field_8335)) return 12;
        if (stack.method_31574(class_1802.field_8377)) return 8;
        if (stack.method_31574(class_1802.field_22024)) return 9;

        return 1;
    }

    /**
     * Levels 1 to 5 add 2, 5, 10, 17 and 26; level 0 and anything above 5 add nothing.
     */
    @Unique
    private int getEfficiencyBonus(int level) {

        return switch (level) {
            case 1 -> 2;
            case 2 -> 5;
            case 3 -> 10;
            case 4 -> 17;
            case 5 -> 26;
            default -> 0;
        };
    }
}
