/*
 * Turns a DataAccess annotation into a DataAccessDto, and reads a classpath text resource into a
 * string.
 */
package com.teldatro.sdk.data.access.utils;

import com.teldatro.sdk.data.access.annotation.DataAccess;
import com.teldatro.sdk.data.access.entity.DataAccessDto;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DataAccessUtils {

	/**
	 * Copies each annotation attribute to the DTO property of the same name; request data and the
	 * loaded record are not set here.
	 */
	public static DataAccessDto convert2Dto(DataAccess access) {
		DataAccessDto dto = new DataAccessDto();
		dto.setAccessField(access.accessField());
		dto.setReqAccessField(access.reqAccessField());
		dto.setAccessToken(access.accessToken());
		dto.setAccessValue(access.accessValue());
		dto.setBussinessId(access.bussinessId());
		dto.setBussinessKey(access.bussinessKey());
		dto.setReqBussinessKey(access.reqBussinessKey());
		dto.setCrud(access.crud());
		dto.setDataSourceName(access.dataSourceName());
		dto.setDataSourceType(access.dataSourceType());
		dto.setPriority(access.priority());
		dto.setRule(access.rule());
		dto.setAccessLevel(access.accessLevel());
		dto.setCheckAccessFieldUnique(access.checkAccessFieldUnique());
		return dto;
	}
	
	public static  String txt2Str(String path){
		StringBuilder result = new StringBuilder();
		try {
			// The path is resolved through the system class loader.
			InputStream in = ClassLoader.getSystemResourceAsStream(path);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String s = null;
			while ((s = br.readLine()) != null) {
				// Every line, the first included, is preceded by the platform line separator, so
				// lines "a" and "b" give a separator, "a", a separator, "b".
				result.append(System.lineSeparator() + s);
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result.toString();
	}
}
