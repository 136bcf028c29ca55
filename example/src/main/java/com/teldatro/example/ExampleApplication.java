/*
 * Starts the example Spring Boot app, scanning the SDK package too so its components become beans,
 * and registers one DbDataAccessPlugin over the app's JdbcTemplate.
 */
package com.teldatro.example;

import com.teldatro.sdk.data.access.ds.plugin.DbDataAccessPlugin;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootApplication(scanBasePackages = { "com.teldatro.example", "com.teldatro.sdk.data.access" })
public class ExampleApplication {

	public static void main(String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}

	// The plugin is initialised and then started, the same order the tests use, and destroyMethod
	// makes the context call stop on shutdown.
	@Bean(destroyMethod = "stop")
	public DbDataAccessPlugin dataAccessPlugin(JdbcTemplate jdbcTemplate) {
		DbDataAccessPlugin plugin = new DbDataAccessPlugin(jdbcTemplate, true);
		plugin.init();
		plugin.start();
		return plugin;
	}
}
