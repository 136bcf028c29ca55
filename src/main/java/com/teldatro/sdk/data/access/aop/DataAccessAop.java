/*
 * Intercepts each method carrying DataAccess and turns the annotation into a DataAccessDto. When
 * argsIndex selects an argument, it attaches that argument as a map. It then asks DbSupport
 * whether the call is allowed. If allowed, the intercepted method runs and its result is returned;
 * otherwise a TeldatroDataAccessException with code 999099 is thrown.
 */
package com.teldatro.sdk.data.access.aop;

import com.google.common.base.Enums;
import com.google.common.base.Optional;
import com.teldatro.sdk.data.access.annotation.DataAccess;
import com.teldatro.sdk.data.access.aop.exception.TeldatroDataAccessException;
import com.teldatro.sdk.data.access.em.DataSource;
import com.teldatro.sdk.data.access.entity.DataAccessDto;
import com.teldatro.sdk.data.access.kit.LogKit;
import com.teldatro.sdk.data.access.support.DbSupport;
import com.teldatro.sdk.data.access.utils.ConvertUtils;
import com.teldatro.sdk.data.access.utils.DataAccessUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class DataAccessAop {

	/**
	 * Matches any method annotated with DataAccess; the around advice below refers to it by the
	 * method name.
	 */
	@Pointcut("@annotation(com.teldatro.sdk.data.access.annotation.DataAccess)")
	private void cutDataAccess() {
		LogKit.info("DataAccess aop...");
	}

	@Around("cutDataAccess()")
	public Object doAccess(ProceedingJoinPoint point) throws Throwable {
		MethodSignature ms = (MethodSignature) point.getSignature();
		Method method = ms.getMethod();
		// findAnnotation also finds the annotation when it is present as a meta-annotation, not
		// only when declared directly.
		DataAccess access = AnnotationUtils.findAnnotation(method, DataAccess.class);

		// 校验参数
		Optional<DataSource> dataSourceType = Enums.getIfPresent(DataSource.class, String.valueOf(access.dataSourceType()));
		if (!dataSourceType.isPresent()) {
			throw new RuntimeException("DataSourceType does not support !!!");
		}
		DataAccessDto dto = DataAccessUtils.convert2Dto(access);

		// The default of -1 attaches no request data; for example, argsIndex 0 converts the first
		// argument to a map. An index past the argument count fails with
		// ArrayIndexOutOfBoundsException before any check runs.
		if (access.argsIndex() > -1) {
			dto.setRequestData(ConvertUtils.obj2Map(point.getArgs()[access.argsIndex()]));
		}
		// Starts as true, so data source types without a case in the switch let the call through.
		boolean permitted = true;

		switch (access.dataSourceType()) {
		case Db:
			permitted = DbSupport.doAccess(dto);
			break;
		default:
			break;
		}

		if (permitted) {
			return point.proceed();
		} else {
			// The intercepted method is not invoked on this path.
			throw new TeldatroDataAccessException(999099, "Permission denied");
		}
	}
}
