package net.dordelix.pila.nucleo.utils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.Date;

/**
 * Conversiones de fechas y periodos PILA.
 */
public final class DateAndTimeUtils {

	private DateAndTimeUtils() {
	}

	/**
	 * Convierte una fecha (también java.sql.Date) a LocalDate en la zona horaria del sistema.
	 * 
	 * @return null si la fecha es null
	 */
	public static LocalDate convertDate2LocalDate(Date fecha) {
		if (fecha == null) {
			return null;
		}
		return Instant.ofEpochMilli(fecha.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
	}

	/**
	 * Convierte un periodo "yyyy-MM" a YearMonth.
	 * 
	 * @return null si el periodo es null o está vacío
	 */
	public static YearMonth convertPeriodoStrToYearMonth(String periodo) {
		if (periodo == null || periodo.trim().isEmpty()) {
			return null;
		}
		return YearMonth.parse(periodo.trim());
	}
}
