package net.dordelix.interssi.commons.utils;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.dordelix.interssi.commons.exception.InterssiException;

public class FechasUtils {
	//Formatos de fecha
	private final static String CADENA_FORMATO_FECHA = "yyyy-MM-dd";
	private final static String CADENA_FORMATO_HORA = "HH:mm:ss";
	/**
	 * These formatters are shared by every method here. The non-lenient flag set by
	 * getDateFromString or getTimeFromString stays in force for all later uses, including
	 * convertStringToDate.
	 */
	private final static SimpleDateFormat formatoFecha = new SimpleDateFormat(CADENA_FORMATO_FECHA);
	private final static SimpleDateFormat formatoHora = new SimpleDateFormat(CADENA_FORMATO_HORA);
	
	public final static DateTimeFormatter commonDateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	
	/**
	 * Throws DateTimeParseException when the text is not yyyy-MM-dd.
	 */
	public synchronized static LocalDate convertString2LocalDate(String source) {
		return LocalDate.parse(source, commonDateTimeFormatter);
	}
	
	/**
	 * Retorna el numero del ultimo dia del mes. El mes va de 1 a 12.
	 */
	public static int getDayEndOfMonth(int year, int month) {
		// Month is 1 to 12. For example, February of a leap year gives 29.
		Date monthDate = getDateFromYearMonthDay(year, month, 1);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(monthDate);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		
	}
	
	/**
	 * Retona un objeto Date dada la String en formato yyyy-mm-dd, por ejemplo, 2014-11-30.
	 * En caso de que la cadena de texto es nula o vacia, entonces retorna nulo.
	 */
	public synchronized static Date convertStringToDate(String fechaString) {
		// Null or whitespace-only text gives null. Other text is parsed untrimmed, and a parse
		// failure throws RuntimeException, not InterssiException.
		if (fechaString != null && ! fechaString.trim().isEmpty()) {
			try {
				return formatoFecha.parse(fechaString);
			} catch (ParseException pe) {
				throw new RuntimeException("La fecha no tiene el formato de fecha requerido para realizar la conversión");
			}
		} else {
			return null;
		}
	}
	
	
	/**
	 * Retona un objeto Date dados el año, mes y dia, con los que queremos armar la fecha.
	 * El mes va de 1 a 12.
	 */
	public static Date getDateFromYearMonthDay(int year, int month, int day) {
		// The text is parsed non-leniently, so an impossible date such as day 31 of month 4 throws
		// InterssiException instead of rolling over.
		String stringFormat = new StringBuilder(String.valueOf(year)).append("-").append(NumerosUtils.zeroBased(month)).append("-").append(NumerosUtils.zeroBased(day)).toString();
		return getDateFromString(stringFormat);
	}
	
	/**
	 * Retona un objeto Time a partir de un String de hours:minutes:seconds
	 */
	public synchronized static Time getTimeFromString(String timeString) {
		try {
			// Non-lenient, so "25:00:00" is rejected instead of wrapping to the next day.
			formatoHora.setLenient(Boolean.FALSE);
			Date fechaDate = formatoHora.parse(timeString);
			return getTimeFromDate(fechaDate);
		} catch (ParseException e) {
			throw new InterssiException("El formato o la hora está invalida: ["+timeString+"]");
		}
	}
	
	/**
	 * Retona un objeto Date a partir de un String de yyyy-mm-dd
	 */
	public synchronized static Date getDateFromString(String fechaString) {
		try {
			// Non-lenient, so day 30 of February throws instead of becoming a day in March.
			formatoFecha.setLenient(Boolean.FALSE);
			return formatoFecha.parse(fechaString);
		} catch (ParseException e) {
			throw new InterssiException("El formato o la fecha está invalida: ["+fechaString+"]");
		}
	}
	
	/**
	 * Retona la fecha actual a partir de la hora del sistema.
	 */
	public static Date getCurrentDate() {
		long currentTimeMillis = System.currentTimeMillis();
		return new Date(currentTimeMillis);
	}
	
	/**
	 * Retona la fecha actual a partir de la hora del sistema, al formato de los String de: yyyy-mm-dd
	 */
	public static String getCurrentDateAsString() {
		Date currentDate = getCurrentDate();
		return getStringFromDate(currentDate);
	}
	
	/**
	 * indica si el dia dado es un dia hábil, es decir, que NO está en la lista de días festivos. La lista de días festivos puede ser null.
	 */
	public static boolean esDiaHabil(List<Date> diasFestivos, Date diaAVerificar_IN) {
		// A null day never counts as a working day.
		if (diaAVerificar_IN == null) {
			return Boolean.FALSE;
		}
		// With no holiday list, every day is a working day.
		if (diasFestivos == null || diasFestivos.isEmpty()) {
			return Boolean.TRUE;//En caso de que no tengamos un listado de días festivos
		}
		// Truncated to local midnight. Holidays match through equals, so they must also be stored
		// at local midnight.
		Date diaAVerificar = getDateButJustYearMonthDayGivenDate(diaAVerificar_IN);
		for (Date diaFestivo : diasFestivos) {
			if (diaFestivo.equals(diaAVerificar)) {
				return Boolean.FALSE;//Encontramos que es un día festivo
			}
		}
		//En caso de que no sea un día festivo, entonces lo retornamos como día hábil
		return Boolean.TRUE;
	}
	
	/**
	 * Retorna el siguiente día hábil, es decir, que NO está en la lista de días festivos. La lista de días festivos puede ser null. El día a verificar no tiene en cuenta la hora, ya que solo interesa la fecha.
	 */
	public static Date obtenerSiguienteDiaHabilDadaFecha(List<Date> diasFestivos, Date diaAVerificar_IN) {
		if (diaAVerificar_IN == null)  {
			return null;
		}
		Date diaAVerificar = getDateButJustYearMonthDayGivenDate(diaAVerificar_IN);
		// Always moves at least one day ahead, and the result is at midnight.
		Date diaSiguiente = incrementarFecha(diaAVerificar, Calendar.DAY_OF_MONTH, 1);
		
		if (diasFestivos == null || diasFestivos.isEmpty())  {
			return diaSiguiente;//En caso de que no tengamos un listado de días festivos
		}
		
		// The loop ends because each pass skips at most one of the finitely many holidays.
		while (! esDiaHabil(diasFestivos, diaSiguiente)) {
			diaSiguiente = incrementarFecha(diaSiguiente, Calendar.DAY_OF_MONTH, 1);
		}
		
		//Una vez ya salió del while, tenemos el siguiente día hábil
		return diaSiguiente;
	}
	
	/**
	 * Toma una java.util.Date y la pasa a un java.sql.Date
	 */
	public synchronized static java.sql.Date convertDateToSqlDate(Date givenDate) {
		// A null date throws NullPointerException.
		return new java.sql.Date(givenDate.getTime());
	}
	
	/**
	 * Retorna una fecha del día SQL solo con dia-mes-año, es decir, sin la porción de la hora.
	 */
	public static java.sql.Date getSqlDateButJustYearMonthDayGivenDate(Date givenDate) {
		Date justDate = getDateButJustYearMonthDayGivenDate(givenDate);
		return convertDateToSqlDate(justDate);
	}
	
	/**
	 * Retorna una fecha del día solo con dia-mes-año, es decir, sin la porción de la hora.
	 */
	public static Date getDateButJustYearMonthDayGivenDate(Date givenDate) {
		// Uses the default time zone, so "midnight" means midnight in that zone.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(givenDate);
		int ano = calendar.get(Calendar.YEAR);
		int mes = calendar.get(Calendar.MONTH);
		int dia = calendar.get(Calendar.DAY_OF_MONTH);
		
		//Corregimos el valor del mes, ya que en java comienza en base 0, es decir, 0 es Enero, 1 es febrero y así...
		mes++;
		
		return getDateFromYearMonthDay(ano, mes, dia);
	}
	
	/**
	 * Incrementa una fecha en la cantidad de unidades dada del campo de Calendar indicado.
	 */
	public static Date incrementarFecha(Date fechaOriginal, int field, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fechaOriginal);
		// Calendar.add carries into larger fields: one day after the 31st of January is the 1st of
		// February.
		calendar.add(field, amount);
		return calendar.getTime();
	}
	
	/**
	 * Incrementa una fecha en formato yyyy-mm-dd en la cantidad de unidades dada del campo de Calendar indicado.
	 */
	public synchronized static String incrementarFecha(String fechaOriginal, int field, int amount) {
		Date fechaOriginalDate = getDateFromString(fechaOriginal);
		Date fechaIncrementada = incrementarFecha(fechaOriginalDate, field, amount);
		// The input is parsed non-leniently, and the output uses the same yyyy-MM-dd format.
		return formatoFecha.format(fechaIncrementada);
	}
	
	/**
	 * Retona una fecha como String de yyyy-mm-dd
	 */
	public synchronized static String getStringFromDate(Date date) {
		return formatoFecha.format(date);
	}
	
	/**
	 * Calcula la diferencia de días entre dos fechas. Tenga en cuenta que este cálculo solo tiene en cuenta los días completos, por lo que se puede perder detalle si tenemos las fechas con horas.
	 */
	public static int calcularDiferenciaDiasEntreFechas(Date fechaInicial, Date fechaFinal) {
		// Argument order does not matter; the result is never negative.
		Date fechaDesde;
		Date fechaHasta;
		
		if(fechaInicial.before(fechaFinal)) {
		    fechaDesde = fechaInicial;
		    fechaHasta = fechaFinal;
		} else {
		    fechaDesde = fechaFinal;
		    fechaHasta = fechaInicial;
		}

		// 86,400,000 ms per day, which fits in an int.
		final int day = 1000*60*60*24; 
		long t1=fechaDesde.getTime();
		long t2=fechaHasta.getTime();
		// Integer division truncates: 36 hours gives 1, and 23 hours between two midnights gives
		// 0.
		long diasDiferencia = (t2-t1)/day;
		return (int)diasDiferencia;
	}
	
	/**
	 * Retona un objeto Time, a partir de un objeto Date, que posee fechahora
	 */
	public synchronized static Time getTimeFromDate(Date fecha) {
		// Keeps only the time of day at second precision; the date part and the milliseconds are
		// dropped.
		return Time.valueOf(formatoHora.format(fecha));
	}
	
	/**
	 * Calcula la cantidad de días al inicio de un mes,
		iniciando en el primer día del mes, es decir si suponemos que el mes de Septiembre,
		la cantidad de días iniciales para el 30 de septiembre será 29, iniciando en el 1 de Septiembre.
	 */
	public static int cuantosDiasInicialMes(Date date) {
		// The 1st gives 0, and the 30th of September gives 29.
		Calendar cal = Calendar.getInstance();
	    cal.setTime(date);
	    return cal.get(Calendar.DAY_OF_MONTH) - 1;
	}
	
	/**
	 * Calcula la cantidad de días al final de un mes, tomando meses de 30 días.
	 */
	public static int cuantosDiasFinalMes(Date date) {
		// Assumes 30-day months: the 30th gives 0, the 31st gives -1, and the 28th of February
		// gives 2.
		Calendar cal = Calendar.getInstance();
	    cal.setTime(date);
	    return 30 - cal.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * Función para obtener la fecha y hora actual
	 */
	public static String obtenerFechaHoraMinutos() {
		//Obtenemos la fecha
		String nowDate = LocalDate.now().toString();
		
		//Obtenemos la hora
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm", Locale.US);
		String nowHoursMinutes = formatter.format(LocalTime.now());
		
		// Uses the default zone and looks like "yyyy-MM-dd, HH:mm".
		return nowDate+", "+nowHoursMinutes;
	}	
	
	/**
	 * Prints 2, because the 3rd of the month is two days after the 1st.
	 */
	public static void main(String... args) {
		int year = 2014;
		int month = 7;
		int day = 3;
		Date date = getDateFromYearMonthDay(year, month, day);
		System.out.println(cuantosDiasInicialMes(date));
	}
}
