/*
 * Decides access for Priority.DefaultValue by comparing the configured accessValue with the
 * record's accessField entry; other priorities pass on to the chain.
 */
package com.teldatro.sdk.data.access.handler.priority;

import com.teldatro.sdk.data.access.chain.PriorityChain;
import com.teldatro.sdk.data.access.core.activerecord.MM;
import com.teldatro.sdk.data.access.em.Priority;
import com.teldatro.sdk.data.access.entity.DataAccessDto;
import com.teldatro.sdk.data.access.handler.AbstractPriorityHandler;

public class DefaultValueHandler implements AbstractPriorityHandler {

	@Override
	public boolean doHandler(DataAccessDto dto, PriorityChain chain) {
		if (dto.getPriority().equals(Priority.DefaultValue)) {
			String accessField = dto.getAccessField();
			String accessValue = dto.getAccessValue();
			MM data = (MM) dto.getData();
			String value = data.get(accessField) + "";
			// With accessValue "7", a record value 7 matches because it is stringified first. A
			// missing entry becomes "null" and matches only an accessValue of "null".
			if (accessValue.equals(value)) {
				return true;
			} else {
				return false;
			}
		} else {
			return chain.execute(dto);
		}
	}

}
