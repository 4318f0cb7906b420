/*
 * Serves three roles through shared instances. It is a default value provider that builds a
 * component from ModuleRegistry, a callback that releases what it is given, and a factory that
 * loads the media3 MIDI extractor by reflection.
 */
package app.bridge;

import java.lang.reflect.Constructor;

import signals.ComponentProvider;
import signals.IntHolder;
import signals.MediaExtractor;
import signals.MediaExtractorFactory;
import signals.ReflectionHelper;

import internal.ModuleRegistry;

import resources.Releasable;

public final class MidiExtractorProvider implements DefaultValueProvider, ComponentProvider, MediaExtractorFactory {
    public static final MidiExtractorProvider INSTANCE_A = new MidiExtractorProvider();
    public static final ReflectionHelper OK_HELPER = new ReflectionHelper();
    public static final MidiExtractorProvider INSTANCE_B = new MidiExtractorProvider();
    public static final IntHolder DECODER_HELPER = new IntHolder(0);
    public static final MidiExtractorProvider INSTANCE_C = new MidiExtractorProvider();

    @Override
    public Object getDefaultValue() {
        // reading the field makes sure its class is initialized
        ConfigHolder config = ConfigFlags.CONFIG;
        // Asks the registry's current provider on each call rather than caching a result.
        return ModuleRegistry.INSTANCE.getProvider().createComponent();
    }

    @Override
    public void invoke(Object obj) {
        ((Releasable) obj).release();
    }

    @Override // signals.MediaExtractorFactory
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Loading by name means a missing MIDI module shows up as ClassNotFoundException.
        // asSubclass throws ClassCastException if the class is not a MediaExtractor, and the
        // public no-argument constructor is returned.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor.class).getConstructor();
    }
}
