/*
 * Exercises the @DataAccess guard and the SQL helpers against in-memory H2 databases. Each guard
 * test binds a mock request through request, optionally with a JWT in the authenticator header and
 * with parameters. It then calls a method on the Orders bean and expects "ok" or, through denied,
 * a TeldatroDataAccessException. A fresh DbDataAccessPlugin is built, initialised and started
 * before each test and stopped after it, and the bound request is reset, so no plugin or request
 * state carries between tests. The remaining tests call EasyJtSevice and DbSupport directly.
 */
package com.teldatro.sdk.data;

import static org.junit.jupiter.api.Assertions.*;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.teldatro.sdk.data.access.annotation.DataAccess;
import com.teldatro.sdk.data.access.annotation.Id;
import com.teldatro.sdk.data.access.aop.exception.TeldatroDataAccessException;
import com.teldatro.sdk.data.access.ds.db.service.EasyJtSevice;
import com.teldatro.sdk.data.access.ds.plugin.DbDataAccessPlugin;
import com.teldatro.sdk.data.access.em.AccessLevel;
import com.teldatro.sdk.data.access.em.DataSource;
import com.teldatro.sdk.data.access.em.Priority;
import com.teldatro.sdk.data.access.em.RuleTranslator;
import com.teldatro.sdk.data.access.kit.LogKit;
import com.teldatro.sdk.data.access.support.DbSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@SpringJUnitConfig(DataAccessTest.Config.class)
class DataAccessTest {

	/**
	 * The scan registers the SDK's components, such as EasyJtSevice, and auto-proxying lets any
	 * aspect it finds wrap the Orders bean. Orders is therefore declared as a bean and called
	 * through injection.
	 */
	@Configuration
	@ComponentScan("com.teldatro.sdk.data.access")
	@EnableAspectJAutoProxy
	static class Config {
		@Bean
		JdbcTemplate jdbcTemplate() {
			// Users 1 and 3 are in group 10 and user 2 in group 20. Orders 1 and 2 belong to group
			// 10 (users 1 and 3) and order 3 to group 20 (user 2); every expected outcome below
			// follows from these rows.
			return database("shop", "insert into is_users values (1,'alice','Alice',10),(2,'bob','Bob',20),(3,'carol','Carol',10)",
					"insert into orders values (1,10,1,'pen'),(2,10,3,'ink'),(3,20,2,'cup')");
		}

		@Bean
		Orders orders() {
			return new Orders();
		}
	}

	static JdbcTemplate database(String name, String... inserts) {
		// Each name is a separate in-memory database. DB_CLOSE_DELAY=-1 keeps it alive after the
		// last connection closes, which matters because DriverManagerDataSource opens a new
		// connection on each use. DATABASE_TO_LOWER stores identifiers in lower case, so row keys
		// read back as group_id.
		JdbcTemplate jt = new JdbcTemplate(new DriverManagerDataSource(
				"jdbc:h2:mem:" + name + ";MODE=MySQL;DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1"));
		jt.execute("create table is_users (id int primary key, user_name varchar(50), show_name varchar(50), group_id int)");
		jt.execute("create table orders (id int primary key, group_id int, user_id int, item varchar(50))");
		for (String insert : inserts) {
			jt.execute(insert);
		}
		return jt;
	}

	/** The caller's guarded methods. */
	static class Orders {
		/**
		 * Default guard: the order id comes from request parameter id and is compared with the
		 * group of the token's user.
		 */
		@DataAccess(bussinessKey = "id", accessField = "group_id", dataSourceName = "orders")
		public String enterprise() { return "ok"; }

		/**
		 * Compares the order's user_id with the token's user id: user 3 may read order 2, user 1
		 * may not.
		 */
		@DataAccess(bussinessKey = "id", accessField = "user_id", dataSourceName = "orders", accessLevel = AccessLevel.Personal)
		public String personal() { return "ok"; }

		/**
		 * Reads the order id from parameter orderId and the expected group from parameter group
		 * instead of the default names.
		 */
		@DataAccess(bussinessKey = "id", reqBussinessKey = "orderId", accessField = "group_id", reqAccessField = "group",
				dataSourceName = "orders", priority = Priority.RequestValue)
		public String byRequest() { return "ok"; }

		@DataAccess(bussinessKey = "id", accessField = "group_id", dataSourceName = "orders", priority = Priority.RequestValue,
				argsIndex = 0, rule = RuleTranslator.in, checkAccessFieldUnique = true)
		public String batch(Object body) { return "ok"; }

		/**
		 * Id 1 and group 10 are fixed in the annotation, so no request data is needed. Order 1 is
		 * in group 10 and passes, while fixedOther names order 3, which is in group 20.
		 */
		@DataAccess(bussinessKey = "id", bussinessId = "1", accessField = "group_id", accessValue = "10",
				dataSourceName = "orders", priority = Priority.DefaultValue)
		public String fixedOwn() { return "ok"; }

		@DataAccess(bussinessKey = "id", bussinessId = "3", accessField = "group_id", accessValue = "10",
				dataSourceName = "orders", priority = Priority.DefaultValue)
		public String fixedOther() { return "ok"; }

		@DataAccess(bussinessKey = "id", accessField = "group_id", dataSourceName = "orders", priority = Priority.Oath2Token)
		public String oath2() { return "ok"; }

		@DataAccess(bussinessKey = "id", accessField = "group_id", dataSourceName = "orders", dataSourceType = DataSource.Json)
		public String json() { return "ok"; }
	}

	/**
	 * The field names match the annotation's keys id and group_id, the same keys the map body
	 * uses.
	 */
	static class Batch {
		List<Integer> id;
		Integer group_id;

		Batch(Integer groupId, Integer... ids) {
			this.id = Arrays.asList(ids);
			this.group_id = groupId;
		}
	}

	static class Order {
		/**
		 * Names user_id as the lookup column, so findObjById with 3 matches user_id 3, which is
		 * order 2 (ink), not order 3.
		 */
		@Id("user_id")
		private Integer userId;
		private String item;

		public void setItem(String item) { this.item = item; }
	}

	@Autowired
	Orders orders;
	@Autowired
	JdbcTemplate jt;
	@Autowired
	EasyJtSevice easyJtSevice;

	DbDataAccessPlugin plugin;

	@BeforeEach
	void start() {
		// Built over the shared jt, so orders and users are both read from the shop database.
		plugin = new DbDataAccessPlugin(jt, false);
		plugin.init();
		plugin.start();
	}

	@AfterEach
	void stop() {
		plugin.stop();
		// Clears the mock request, so a later test that never calls request sees none.
		RequestContextHolder.resetRequestAttributes();
	}

	static void request(String userId, String... params) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		if (userId != null) {
			// The subject carries the user id; any key works because the tests expect no signature
			// check.
			request.addHeader("authenticator", JWT.create().withSubject(userId).sign(Algorithm.HMAC256("any key")));
		}
		// Parameters come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
		// on the last name.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
	}

	static void denied(Executable call) {
		TeldatroDataAccessException e = assertThrows(TeldatroDataAccessException.class, call);
		// Each denial passed here must carry code 999099 and this exact message.
		assertEquals(999099, e.getErrorCode());
		assertEquals("Permission denied", e.getMessage());
	}

	@Test
	void tokenGuardAtEnterpriseLevel() {
		// Alice (user 1, group 10) may read order 2 of group 10 but not order 3 of group 20. A
		// request with no id is denied as well.
		request("1", "id", "2");
		assertEquals("ok", orders.enterprise());
		request("1", "id", "3");
		denied(orders::enterprise);
		request("1");
		denied(orders::enterprise);
	}

	@Test
	void tokenGuardAtPersonalLevel() {
		request("3", "id", "2");
		assertEquals("ok", orders.personal());
		request("1", "id", "2");
		denied(orders::personal);
	}

	@Test
	void requestValueGuard() {
		// No token is sent: order 3 is in group 20, so only group=20 passes.
		request(null, "orderId", "3", "group", "20");
		assertEquals("ok", orders.byRequest());
		request(null, "orderId", "3", "group", "10");
		denied(orders::byRequest);
	}

	@Test
	void guardFromTheArgument() {
		request(null);
		Map<String, Object> body = new HashMap<>();
		body.put("id", Arrays.asList(1, 2));
		body.put("group_id", 10);
		// Orders 1 and 2 are both in group 10, so group 10 passes and group 20 fails. Batch(10, 1,
		// 3) fails because order 3 is in group 20.
		assertEquals("ok", orders.batch(body));
		body.put("group_id", 20);
		denied(() -> orders.batch(body));
		denied(() -> orders.batch(new Batch(10, 1, 3)));
		assertEquals("ok", orders.batch(new Batch(20, 3)));
	}

	@Test
	void fixedValueGuard() {
		request(null);
		assertEquals("ok", orders.fixedOwn());
		denied(orders::fixedOther);
	}

	@Test
	void priorityWithoutHandlerIsDeniedAndOtherSourcesPass() {
		request("1", "id", "1");
		// Order 1 is in alice's group, yet the Oath2Token priority is denied, while the Json
		// source type returns ok for the same request.
		denied(orders::oath2);
		assertEquals("ok", orders.json());
	}

	@Test
	void pluginWithOneTemplatePerRoleLogsSqlAndStops() {
		// Stops the default plugin first; as the end of this test shows, stop unregisters
		// templates.
		plugin.stop();
		List<String> logged = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) { logged.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		};
		// LogKit logs through commons-logging, which here reaches java.util.logging under LogKit's
		// class name, so this handler collects each message.
		Logger logger = Logger.getLogger(LogKit.class.getName());
		logger.addHandler(handler);
		// in this token database alice belongs to group 20
		JdbcTemplate tokenJt = database("token", "insert into is_users values (1,'alice','Alice',20)");
		plugin = new DbDataAccessPlugin(true);
		// One template per role: orders come from jt and users from tokenJt, where alice is in
		// group 20. So order 3 (group 20) passes and order 1 (group 10) is denied, the reverse of
		// the shop data.
		plugin.setDynamicJt("jdbcTemplate-bussiness", jt).setDynamicJt("jdbcTemplate-token", tokenJt);
		plugin.init();
		plugin.start();
		request("1", "id", "3");
		assertEquals("ok", orders.enterprise());
		request("1", "id", "1");
		denied(orders::enterprise);
		logger.removeHandler(handler);
		assertTrue(logged.contains("[COCO SQL] >>>select * from orders where id = 3"), logged.toString());
		// The user lookup logs its SQL with the id written in place, run against is_users.
		assertTrue(logged.stream().anyMatch(line -> line.endsWith("from is_users where id ='1'")), logged.toString());

		plugin.stop();
		// Stopping removes the named templates and turns SQL display off.
		assertNull(DbSupport.getJdbcTemplate("jdbcTemplate-token"));
		assertFalse(DbSupport.isIsshowSql());
	}

	@Test
	void easyJtSeviceReadsRowsAndBeans() {
		assertEquals(3, easyJtSevice.findManyMM(jt, "select * from orders").size());
		assertEquals("pen", easyJtSevice.findFirstMM(jt, "select * from orders where user_id = ?", 1).get("item"));
		// H2 returns group_id as an Integer, so it equals the int 20.
		assertEquals(20, easyJtSevice.findMMById(jt, "orders", 3).get("group_id"));
		// greater on id 2 finds order 3 (cup). notin 1,2 leaves only order 3. notlike 1 skips
		// order 1 and gives order 2 (ink).
		assertEquals("cup", easyJtSevice.findMMByRule(jt, RuleTranslator.greater, "orders", "id", 2, false, "group_id").get("item"));
		assertEquals("cup", easyJtSevice.findMMByRule(jt, RuleTranslator.notin, "orders", "id", "1,2", false, "group_id").get("item"));
		assertEquals("ink", easyJtSevice.findMMByRule(jt, RuleTranslator.notlike, "orders", "id", 1, false, "group_id").get("item"));
		assertEquals("ink", easyJtSevice.findObjById(jt, "orders", 3, Order.class).item);
		assertEquals("cup", easyJtSevice.findObj(jt, "select item from orders where id = ?", Order.class, 3).item);
	}

	@Test
	void executeSqlShowsEachValueInPlace() {
		// Each ? takes the next value in single quotes. A ? with no value left becomes '?', and
		// SQL with no ? is returned unchanged.
		assertEquals("a='1' and b='x'", DbSupport.getExecuteSql("a=? and b=?", 1, "x"));
		assertEquals("a='1' limit 1", DbSupport.getExecuteSql("a=? limit 1", 1));
		assertEquals("a='1' and b='?'", DbSupport.getExecuteSql("a=? and b=?", 1));
		assertEquals("select 1", DbSupport.getExecuteSql("select 1"));
	}

	@Test
	void translateRuleGroupsTheInList() {
		// The in rule wraps the comma list in parentheses, while equal appends the value unquoted.
		assertEquals(" in (1,2)", DbSupport.TranslateRule(RuleTranslator.in, "1,2"));
		assertEquals(" = 5", DbSupport.TranslateRule(RuleTranslator.equal, 5));
	}
}
