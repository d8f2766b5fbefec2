package com.zenbetor.berau.hse;

/**
 * The application class the manifest names. All start-up work and form state live in
 * BaseApplication; this concrete class only makes it instantiable.
 */
public class HseApplication extends BaseApplication {
}
