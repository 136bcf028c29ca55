/*
 * Chain step: an implementation returns the access decision itself or delegates by returning
 * chain.execute(dto).
 */
package com.teldatro.sdk.data.access.handler;

import com.teldatro.sdk.data.access.chain.PriorityChain;
import com.teldatro.sdk.data.access.entity.DataAccessDto;

public interface AbstractPriorityHandler {
	/**
	 * @Description 业务处理
	 * 
	 * @param dto
	 * @param chain
	 */
	public boolean doHandler(DataAccessDto dto,PriorityChain chain);
}
