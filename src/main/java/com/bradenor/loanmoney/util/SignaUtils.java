/*
 * Builds MD5 request signatures from sorted parameters plus the stored user token. getMap supplies
 * a TreeMap in ascending key order, which callers fill before passing it to signa or signaGet, so
 * the signed text does not depend on insertion order.
 */
package com.bradenor.loanmoney.util;

import com.bradenor.loanmoney.base.app.MyApplication;

import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class SignaUtils {
	
	/**
	 * 这是参数集合的排序
	 * @return
	 */
	public static Map<String, String> getMap(){
		SortedMap<String, String> sm = new TreeMap<>(new Comparator<String>() {

			public int compare(String o1, String o2) {
				return (o1.compareTo(o2));
			}
		});
		return sm;
	}
	
	
	
	/**
	 * 这是请求加签
	 * @return
	 * @throws Exception
	 */
	public static String signa(Map<String, String> paramVals) throws Exception{
		// Null values are skipped; for {a=1, b=2} and token T the signed text is a=1&b=2&token=T,
		// hashed and upper-cased.
		StringBuilder paramValuesSb=new StringBuilder();
		for (String key : paramVals.keySet()) {
			if(paramVals.get(key) != null){
				paramValuesSb.append("&");
				paramValuesSb.append(key);
				paramValuesSb.append("=");
				paramValuesSb.append(paramVals.get(key));
			}
		}
		// substring(1) drops the leading ampersand; with no parameters the text is just token=T.
		String paramValues=(paramValuesSb.toString() + "&token=" +MyApplication.getInstance().getUser_2().getToken()).substring(1);
		return MD5.md5(paramValues).toUpperCase();
	}

	/**
	 * 这是get请求的参数串，末尾附带签名
	 */
	public static String signaGet(Map<String, String> paramVals) throws Exception {
		StringBuilder paramValuesSb=new StringBuilder();
		for (String key : paramVals.keySet()) {
			if(paramVals.get(key) != null){
				paramValuesSb.append("&");
				paramValuesSb.append(key);
				paramValuesSb.append("=");
				paramValuesSb.append(paramVals.get(key));
			}
		}
		// An empty map, or one whose values are all null, leaves the builder empty, and
		// substring(1) throws StringIndexOutOfBoundsException.
		String paramValues=paramValuesSb.toString().substring(1) + "&token=" +MyApplication.getInstance().getUser_2().getToken();
		String sign = MD5.md5(paramValues).toUpperCase();
		// The returned query leaves out the token: for the example above it is a=1&b=2&sign=HASH.
		return paramValuesSb.toString().substring(1) + "&sign=" +sign;
	}
}
