package app.slides.core;

import kotlin.jvm.functions.Function1;
import reflect.KClass;
import serialization.KSerializer;

public interface SlideEditor
{
	// Registrations keyed by a class, with a function that supplies the result
	public void	registerProvider(KClass fcn, Function1 init);
	/**
	 * Raw KClass and Function1 types mean nothing at compile time ties init's result to fcn.
	 */
	public void	registerDefaultProvider(KClass fcn, Function1 init);
	// Registers a serializer for a class under a base class
	public void	registerSubclass(KClass xc, KClass refAction, KSerializer serializer);
}
