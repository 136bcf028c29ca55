/*
 * Plugin lifecycle contract: init, start, stop, plus chained keyed object registration.
 */
package com.teldatro.sdk.data.access.ds.plugin;

public interface DataAccessPlugin {

	void init();
	
    void start();

    void stop();
    
    DataAccessPlugin setDynamicJt(String key, Object jt);
}
