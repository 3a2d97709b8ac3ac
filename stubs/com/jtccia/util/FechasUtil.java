// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import net.dordelix.interssi.commons.utils.FechasUtils;
import net.dordelix.pila.nucleo.utils.DateAndTimeUtils;
import net.dordelix.validaciones.validador.ValidadorNovedadesXFecha;

/**
 * Utilidades de fechas. Donde el proyecto ya tiene la operación (FechasUtils, DateAndTimeUtils,
 * ValidadorNovedadesXFecha) se delega en ella.
 */
public class FechasUtil {

	private static final String FORMATO_FECHA = "yyyy-MM-dd";

	/**
	 * Último día del mes (mes de 1 a 12). Un mes inválido lanza excepción.
	 */
	public static int obtenerUltimoDiaMes(int anno, int mes) {
		return FechasUtils.getDayEndOfMonth(anno, mes);
	}

	/**
	 * Indica si la fecha cae en ese día del mes.
	 */
	public static boolean esElDiaDeLaFecha(int dia, Date fecha) {
		return ValidadorNovedadesXFecha.esElDiaDeLaFecha(dia, fecha);
	}

	/**
	 * Suma a la fecha la cantidad dada del campo de Calendar indicado.
	 */
	public static Date incrementarFecha(Date fecha, int campo, int cantidad) {
		return FechasUtils.incrementarFecha(fecha, campo, cantidad);
	}

	/**
	 * Días completos entre dos fechas (sin contar el día inicial).
	 */
	public static int calcularDiferenciaDeFechas(Date fechaInicial, Date fechaFinal) {
		return FechasUtils.calcularDiferenciaDiasEntreFechas(fechaInicial, fechaFinal);
	}

	/**
	 * Date (también java.sql.Date) a LocalDate en la zona por defecto; null da null.
	 */
	public static LocalDate convertDate2LocalDate(Date fecha) {
		return DateAndTimeUtils.convertDate2LocalDate(fecha);
	}

	/**
	 * Texto "yyyy-MM-dd" a LocalDate.
	 */
	public static LocalDate convertStringLocalDate(String fecha) {
		return FechasUtils.convertString2LocalDate(fecha.trim());
	}

	/**
	 * Periodo "yyyy-MM" a YearMonth; null o vacío da null.
	 */
	public static YearMonth convertYearMonth(String periodo) {
		return DateAndTimeUtils.convertPeriodoStrToYearMonth(periodo);
	}

	/**
	 * Texto "yyyy-MM-dd" a Date; null o vacío da null.
	 */
	public static Date convertStringToDate(String fecha) {
		return FechasUtils.convertStringToDate(fecha);
	}

	/**
	 * Texto "yyyy-MM-dd" a Date. Con tolerante, un día o mes fuera de rango pasa al siguiente
	 * (el llamador revisa después el formato); sin él, lanza excepción. Null o vacío da null.
	 */
	public static Date convertStringToDate(String fecha, boolean tolerante) {
		if (fecha == null || fecha.trim().isEmpty()) {
			return null;
		}
		SimpleDateFormat formato = new SimpleDateFormat(FORMATO_FECHA);
		formato.setLenient(tolerante);
		try {
			return formato.parse(fecha.trim());
		} catch (ParseException e) {
			throw new IllegalArgumentException("La fecha no tiene el formato " + FORMATO_FECHA + ": " + fecha, e);
		}
	}

	/**
	 * Indica si la fecha está entre inicio y fin, ambos incluidos.
	 */
	public static boolean isLocalDateInBetween(LocalDate fecha, LocalDate inicio, LocalDate fin) {
		return !fecha.isBefore(inicio) && !fecha.isAfter(fin);
	}

	/**
	 * Días entre dos fechas (negativo si la segunda es anterior).
	 */
	public static long daysBetweenLocalDates(LocalDate desde, LocalDate hasta) {
		return ChronoUnit.DAYS.between(desde, hasta);
	}

	/**
	 * Fecha en texto "yyyy-MM-dd".
	 */
	public static String getStringFromDate(Date fecha) {
		return FechasUtils.getStringFromDate(fecha);
	}

	/**
	 * Fecha a partir de año, mes (1 a 12) y día.
	 */
	public Date getDateFromYearMonthDayInstance(int anno, int mes, int dia) {
		return FechasUtils.getDateFromYearMonthDay(anno, mes, dia);
	}

	/**
	 * Suma a la fecha la cantidad dada del campo de Calendar indicado.
	 */
	public Date incrementarFechaInstance(Date fecha, int campo, int cantidad) {
		return FechasUtils.incrementarFecha(fecha, campo, cantidad);
	}

	/**
	 * Indica si el texto "yyyy-MM-dd" es una fecha real del calendario.
	 */
	public boolean esFechaValidaInstance(String fecha) {
		if (fecha == null) {
			return false;
		}
		SimpleDateFormat formato = new SimpleDateFormat(FORMATO_FECHA);
		formato.setLenient(false);
		try {
			formato.parse(fecha.trim());
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
}
