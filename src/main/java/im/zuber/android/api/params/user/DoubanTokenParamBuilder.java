/*
 * Carries one string field, code, with no behavior of its own.
 */
package im.zuber.android.api.params.user;

/**
 * 获取豆瓣相关
 */

public class DoubanTokenParamBuilder {
	public String code;
}
