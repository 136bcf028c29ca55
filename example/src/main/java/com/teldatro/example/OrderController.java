/*
 * Serves orders over HTTP, reading rows through EasyJtSevice with the injected JdbcTemplate, while
 * each handler's @DataAccess names the guard: table orders, key column id, owner column group_id.
 * The handlers differ only in where the expected owner comes from. The batch handler's guard reads
 * the ids and group from argument 0, the body, and compares them with rule in.
 */
package com.teldatro.example;

import com.teldatro.sdk.data.access.annotation.DataAccess;
import com.teldatro.sdk.data.access.core.activerecord.MM;
import com.teldatro.sdk.data.access.ds.db.service.EasyJtSevice;
import com.teldatro.sdk.data.access.em.Priority;
import com.teldatro.sdk.data.access.em.RuleTranslator;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OrderController {

	@Autowired
	private EasyJtSevice easyJtSevice;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	/** The caller's token (header authenticator) must belong to the order's group. */
	@GetMapping("/orders")
	@DataAccess(bussinessKey = "id", accessField = "group_id", dataSourceName = "orders")
	public MM order(@RequestParam Long id) {
		return easyJtSevice.findMMById(jdbcTemplate, "orders", id);
	}

	/** The request's group_id must be the order's group. */
	@GetMapping("/orders/by-group")
	@DataAccess(bussinessKey = "id", accessField = "group_id", dataSourceName = "orders", priority = Priority.RequestValue)
	public MM orderOfGroup(@RequestParam Long id) {
		// The lookup is the same as in order; only the annotation's priority changes which value
		// the group is checked against.
		return easyJtSevice.findMMById(jdbcTemplate, "orders", id);
	}

	/** The body's ids must all be orders of the body's group_id. */
	@PostMapping("/orders/batch")
	@DataAccess(bussinessKey = "id", accessField = "group_id", dataSourceName = "orders", priority = Priority.RequestValue,
			argsIndex = 0, rule = RuleTranslator.in, checkAccessFieldUnique = true)
	public List<MM> orders(@RequestBody Map<String, Object> body) {
		// The body must hold a list under id; without that key, ids is null and ids.size() throws
		// NullPointerException.
		List<?> ids = (List<?>) body.get("id");
		// One placeholder per id, so [1, 2] gives "?,?" and the values are bound as parameters
		// rather than written into the SQL.
		String marks = String.join(",", Collections.nCopies(ids.size(), "?"));
		return easyJtSevice.findManyMM(jdbcTemplate, "select * from orders where id in (" + marks + ")", ids.toArray());
	}
}
