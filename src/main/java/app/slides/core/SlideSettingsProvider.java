/*
 * Holds one settings module, built once when the class loads, and hands that same instance to
 * every caller of getDefaultSettings.
 */
package app.slides.core;

import collections.ValueFactory;

// Shared module built from empty values
abstract public class SlideSettingsProvider
{
	static private final SerializersModule defaultSettings = new SlideSettingsImpl(ValueFactory.emptyMap(),
																			ValueFactory.emptyMap(),
																			ValueFactory.emptyMap(),
																			ValueFactory.emptyMap(),
																			ValueFactory.emptyMap(),
																			false);
	/**
	 * Returns the stored reference, not a copy.
	 */
	static public final SerializersModule	getDefaultSettings(){ return defaultSettings; };
}
