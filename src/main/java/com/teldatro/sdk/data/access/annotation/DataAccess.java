/*
 * Declares a runtime method annotation describing one access check. Its attributes name the key
 * and value of the business record, the field that carries the grant and where the record is
 * stored. They also set the comparison rule and which method argument holds the submitted entity.
 * The aspect in this document reads it through reflection and copies it into a DTO, so RUNTIME
 * retention is what makes it visible there.
 */
package com.teldatro.sdk.data.access.annotation;

import com.teldatro.sdk.data.access.config.DataAccessConstants;
import com.teldatro.sdk.data.access.em.AccessLevel;
import com.teldatro.sdk.data.access.em.Crud;
import com.teldatro.sdk.data.access.em.DataSource;
import com.teldatro.sdk.data.access.em.Priority;
import com.teldatro.sdk.data.access.em.RuleTranslator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface DataAccess {

	/**
	 * bussinessId值，从hashMap里取，如果业务判断的id与token中验证的id不一致，直接返回错误，防止越权
	 * 如果不填写，得到的则是bussinessKey对应的提交值
	 */
	public String bussinessId() default "";

	/**
	 * bussinessId对应的key,如@Id
	 */
	public String bussinessKey();

	/**
	 * 请求bussinessId值，从hashMap里取，验证请求的id权限
	 * 如果不填写，得到的则是bussinessKey对应的提交值
	 * <p>
	 * 数据访问方式为ALL,FIELD, 并且运行bussinessKey和reqBussinessId不一致的时候，可以设置
	 * <p>
	 * 注：NORMAL方式下bussinessId和reqBussinessId期望一致的
	 * <p>
	 * 1.     上下级关系授权，下级子账号资源取上级企业的top传过来
	 * <p>
	 * 2.     多个业务资源授权，如：绑定信息和操作同时授权（用此解决水平越权问题），请求要求传openId，后台根据openId获取unionId，
	 * <p>
	 * 授权控制主要通过BussinessId和AccessField来控制，主ID给BussinessId, 关联授权字段给AccessField
	 * <p>
	 * 如要求传unionId，用于授权认证，openId供其他业务使用
	 */
	public String reqBussinessKey() default "";

	// Defaults to the shared authenticator key constant, so every method that leaves it unset
	// reads the same token key.
	public String accessToken() default DataAccessConstants.authenticator;

	// Has no default, so every annotated method must name the field that carries the grant.
	public String accessField();

	public String reqAccessField() default "";

	/**
	 * 授权的值，默认值为从token中取值，如果想指定url参数中某个值，可赋值例：
	 * <p>
	 * ${paraKeyName}，需要接入取uri参数的接口，无参数情况，可跳过
	 *
	 */
	public String accessValue() default "";

	// The aspect runs DbSupport.doAccess only for Db; for any other value its switch performs no
	// check and the call proceeds.
	public DataSource dataSourceType() default DataSource.Db;

	/**
	 * 数据源的名称，db的时候，值为dbConfig的key，数据表不在token中的时候，需设置引用数据源库名.表名
	 * 
	 */
	public String dataSourceName();

	public Crud crud() default Crud.Ignore;

	// Priority selects among the handlers that PriorityChain orders as authenticator, request
	// value, then default value.
	public Priority priority() default Priority.Authenticator;

	public RuleTranslator rule() default RuleTranslator.equal;

	public AccessLevel accessLevel() default AccessLevel.Enterprise;

	/**
	 * 提交过来的实体参数的下标位
	 */
	public int argsIndex() default -1;

	/**
	 * 判断查询结果是否属于同一个accessFiled,授权字段不能取自ucenter的情况
	 */
	public boolean checkAccessFieldUnique() default false;
}
