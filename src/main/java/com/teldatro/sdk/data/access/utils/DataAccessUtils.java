package com.teldatro.sdk.data.access.utils;

import com.teldatro.sdk.data.access.annotation.DataAccess;
import com.teldatro.sdk.data.access.em.AccessLevel;
import com.teldatro.sdk.data.access.em.Crud;
import com.teldatro.sdk.data.access.em.DataSource;
import com.teldatro.sdk.data.access.em.Priority;
import com.teldatro.sdk.data.access.em.RuleTranslator;
import com.teldatro.sdk.data.access.entity.DataAccessDto;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DataAccessUtils {

	public static DataAccessDto convert2Dto(DataAccess access) {
		String bussinessId = access.bussinessId();
		
		String bussinessKey = access.bussinessKey();
		
		String reqBussinessKey = access.reqBussinessKey();
		
		String accessToken = access.accessToken();
		
		String accessField = access.accessField();
		
		String reqAccessField = access.reqAccessField();
		
		String accessValue = access.accessValue();
		
		String dataSourceName = access.dataSourceName();
		
		Crud crud = access.crud();
		
		Priority priority = access.priority();
		
		DataSource dataSourceType = access.dataSourceType();
		
		RuleTranslator rule = access.rule();
		
		AccessLevel accessLevel = access.accessLevel();
		
		boolean checkAccessFieldUnique = access.checkAccessFieldUnique();
		
		DataAccessDto dto = new DataAccessDto();
		dto.setAccessField(accessField);
		dto.setReqAccessField(reqAccessField);
		dto.setAccessToken(accessToken);
		dto.setAccessValue(accessValue);
		dto.setBussinessId(bussinessId);
		dto.setBussinessKey(bussinessKey);
		dto.setReqBussinessKey(reqBussinessKey);
		dto.setCrud(crud);
		dto.setDataSourceName(dataSourceName);
		dto.setDataSourceType(dataSourceType);
		dto.setPriority(priority);
		dto.setRule(rule);
		dto.setAccessLevel(accessLevel);
		dto.setCheckAccessFieldUnique(checkAccessFieldUnique);
		return dto;
	}
	
	public static  String txt2Str(String path){
		StringBuilder result = new StringBuilder();
		try {
			InputStream in = ClassLoader.getSystemResourceAsStream(path);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String s = null;
			while ((s = br.readLine()) != null) {
				result.append(System.lineSeparator() + s);
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result.toString();
	}
}
