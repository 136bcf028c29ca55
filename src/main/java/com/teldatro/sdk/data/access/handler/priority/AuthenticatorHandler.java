/*
 * Decides access for Priority.Authenticator. It resolves the caller from a request header through
 * DbHelper and compares the user's id or enterprise id with the record field. Other priorities are
 * passed on to the chain.
 */
package com.teldatro.sdk.data.access.handler.priority;

import com.teldatro.sdk.data.access.chain.PriorityChain;
import com.teldatro.sdk.data.access.core.activerecord.MM;
import com.teldatro.sdk.data.access.em.AccessLevel;
import com.teldatro.sdk.data.access.em.Priority;
import com.teldatro.sdk.data.access.entity.DataAccessDto;
import com.teldatro.sdk.data.access.entity.TeldatroUserDto;
import com.teldatro.sdk.data.access.handler.AbstractPriorityHandler;
import com.teldatro.sdk.data.access.helper.DbHelper;
import com.teldatro.sdk.data.access.kit.HttpKit;

public class AuthenticatorHandler implements AbstractPriorityHandler {
	@Override
	public boolean doHandler(DataAccessDto dto, PriorityChain chain) {
		if (dto.getPriority().equals(Priority.Authenticator)) {
			// The DTO's accessToken names the header; the header's value is what DbHelper uses to
			// find the user.
			String authenticator = HttpKit.getRequest().getHeader(dto.getAccessToken());
			TeldatroUserDto teldatroUser = DbHelper.getUserByAuthenticator(authenticator);
			String accessField = dto.getAccessField();
			MM data = (MM)dto.getData();
			// Concatenation turns a missing entry into "null" and numbers into text, so a stored
			// 42 matches a user id "42".
			String value = data.get(accessField)+"";
			AccessLevel accessLevel = dto.getAccessLevel();
			// equals is called on the user's id, so the match is exact and case-sensitive on
			// strings.
			if(accessLevel.equals(AccessLevel.Personal) && teldatroUser.getUserId().equals(value)) {
				return true;
			}else if(accessLevel.equals(AccessLevel.Enterprise) && teldatroUser.getEnterpriseId().equals(value)){
				return true;
			}
			return false;
		}else {
			return chain.execute(dto);
		}
	}
}
