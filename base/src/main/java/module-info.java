/**
 * Names the base module and exports its package so other modules can implement ValueSupplier.
 */
module com.zoho.yali.config.base {
	exports com.zoho.yali.config.base;
}
