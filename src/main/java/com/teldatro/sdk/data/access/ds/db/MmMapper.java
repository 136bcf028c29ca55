/*
 * Maps each result row to an MM keyed by column label, so SQL aliases become the keys.
 */
package com.teldatro.sdk.data.access.ds.db;

import com.teldatro.sdk.data.access.core.activerecord.MM;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class MmMapper implements RowMapper<MM> {

	@Override
	public MM mapRow(ResultSet rs, int rowNum) throws SQLException {
		MM mm = new MM();
		ResultSetMetaData rsm = rs.getMetaData();
		int columnCount = rsm.getColumnCount();
		for (int i = 1; i <= columnCount; i++) {
			// JDBC columns are numbered from 1; the label is the AS alias when one is given,
			// otherwise the column name.
			String columnName = rsm.getColumnLabel(i);
			mm.set(columnName, rs.getObject(i));
		}
		return mm;
	}

}
