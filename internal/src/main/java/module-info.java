/**
 * Exports the config package and requires the base module, with Lombok needed only at compile
 * time.
 */
module com.zoho.yali.config.internal {
	requires static lombok;
	requires com.zoho.yali.config.base;

	exports com.zoho.yali.config.internal;
}
