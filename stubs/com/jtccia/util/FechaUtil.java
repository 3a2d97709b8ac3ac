// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.util;

import java.sql.Time;
import java.time.YearMonth;
import java.util.Date;

import net.dordelix.interssi.commons.utils.FechasUtils;
import net.dordelix.pila.nucleo.utils.DateAndTimeUtils;

/**
 * Conversiones de periodos, fechas y horas.
 */
public class FechaUtil {

	/**
	 * Periodo "yyyy-MM" a YearMonth; null o vacío da null.
	 */
	public static YearMonth convertPeriodoStrToYearMonth(String periodo) {
		return DateAndTimeUtils.convertPeriodoStrToYearMonth(periodo);
	}

	/**
	 * Primer día del periodo "yyyy-MM".
	 */
	public static Date getDateFromPeriodo(String periodo) {
		return FechasUtils.getDateFromString(periodo.trim() + "-01");
	}

	/**
	 * Fecha "yyyy-MM-dd" a Date.
	 */
	public static Date getDateFromString(String fecha) {
		return FechasUtils.getDateFromString(fecha);
	}

	/**
	 * Hora del día (al segundo) de una fecha.
	 */
	public static Time getTimeFromDate(Date fecha) {
		return FechasUtils.getTimeFromDate(fecha);
	}
}
