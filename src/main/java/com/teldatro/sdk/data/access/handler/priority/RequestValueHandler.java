/*
 * Decides access for Priority.RequestValue by comparing the record's accessField entry with a
 * value the caller sent. That value comes from requestData when present, otherwise from the
 * current HTTP request's parameters. Other priorities pass on to the chain.
 */
package com.teldatro.sdk.data.access.handler.priority;

import com.teldatro.sdk.data.access.chain.PriorityChain;
import com.teldatro.sdk.data.access.core.activerecord.MM;
import com.teldatro.sdk.data.access.em.Priority;
import com.teldatro.sdk.data.access.entity.DataAccessDto;
import com.teldatro.sdk.data.access.handler.AbstractPriorityHandler;
import com.teldatro.sdk.data.access.kit.HttpKit;
import com.teldatro.sdk.data.access.kit.StrKit;

import java.util.Objects;

public class RequestValueHandler implements AbstractPriorityHandler {

	@Override
	public boolean doHandler(DataAccessDto dto, PriorityChain chain) {
		if (dto.getPriority().equals(Priority.RequestValue)) {
			String accessValue;
			String accessField = dto.getAccessField();
			// Lets the request use another key than the record, e.g. record field userId checked
			// against request key uid.
			String reqAccessField = StrKit.isBlank(dto.getReqAccessField()) ? accessField : dto.getReqAccessField();
			
			if(dto.getRequestData() != null) {
				// The null default keeps a missing request value as null rather than the text
				// "null".
				accessValue = Objects.toString(((MM)dto.getRequestData()).get(reqAccessField), null);
			}else {
				accessValue = HttpKit.getRequest().getParameter(reqAccessField);
			}
			
			MM data = (MM) dto.getData();
			String value = data.get(accessField) + "";
			// equals is called on the record value, so a null accessValue yields false. A missing
			// record entry becomes "null", which never equals a null request value.
			if (value.equals(accessValue)) {
				return true;
			} else {
				return false;
			}
		} else {
			return chain.execute(dto);
		}
	}

}
