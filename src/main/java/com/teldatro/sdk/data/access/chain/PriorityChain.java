/*
 * Holds three priority handlers in a fixed order: authenticator, request value, then default
 * value. Each call to execute hands the DTO to the next handler. Each handler receives the chain
 * itself, so it can call execute again to defer to the next one, and it shares the result map with
 * the others.
 */
package com.teldatro.sdk.data.access.chain;

import com.teldatro.sdk.data.access.entity.DataAccessDto;
import com.teldatro.sdk.data.access.handler.AbstractPriorityHandler;
import com.teldatro.sdk.data.access.handler.priority.AuthenticatorHandler;
import com.teldatro.sdk.data.access.handler.priority.DefaultValueHandler;
import com.teldatro.sdk.data.access.handler.priority.RequestValueHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PriorityChain {

	public PriorityChain() {
		handlersList.add(new AuthenticatorHandler());
		handlersList.add(new RequestValueHandler());
		handlersList.add(new DefaultValueHandler());
		// The iterator is created once, so a chain instance can be walked only once; create a new
		// chain for each check.
		iterator = handlersList.iterator();
	}
	protected Map<String, Object> result = new ConcurrentHashMap<String, Object>();
	private List<AbstractPriorityHandler> handlersList = new ArrayList<AbstractPriorityHandler>();
	private Iterator<AbstractPriorityHandler> iterator;

	public boolean execute(DataAccessDto dto) {
		if (iterator.hasNext()) {
			return iterator.next().doHandler(dto, this);
		}
		// Reached once all three handlers have been consumed, so an unresolved chain denies
		// access.
		return false;
	}

	public Map<String, Object> getResult() {
		return result;
	}

}
