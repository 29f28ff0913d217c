// Stand-in for Cloth Config's ConfigEntryBuilder; Entry is its entry builders and entries.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    /**
     * min and max are ignored here, so any value is kept, unlike Cloth Config's slider, which
     * stays within them.
     */
    public Entry<Integer> startIntSlider(class_2561 name, int value, int min, int max) { return new Entry<>(name, value); }
    public Entry<Boolean> startBooleanToggle(class_2561 name, boolean value) { return new Entry<>(name, value); }
    public <T extends Enum<T>> Entry<T> startEnumSelector(class_2561 name, Class<T> type, T value) { return new Entry<>(name, value); }

    public static class Entry<T> {
        final String name;
        public Object value;
        public T defaultValue;
        Consumer<T> saveConsumer;

        Entry(class_2561 name, T value) {
            this.name = name.string();
            this.value = value;
        }

        public Entry<T> setDefaultValue(T defaultValue) { this.defaultValue = defaultValue; return this; }
        public Entry<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
        public Entry<T> build() { return this; }
        void save() { saveConsumer.accept((T) value); }
    }
}
