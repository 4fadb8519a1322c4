package com.galverio.engine;

/**
 * Like Factory, but each creation takes one parameter of type P.
 */
public interface ParametrizedFactory<T, P> {

	/**
	 * Create and return new instance of the target type using given parameter
	 * to setup new class.
	 * 
	 * @return A new instance.
	 */
	T create(P parameter);

}
