/*
 * Static helpers for contribution validation: counting years since a mercantile registration,
 * payment due dates, days late and the interest on them, lookups in parameter maps, the minimum
 * wage for a period, the CCF/SENA/ICBF rates for class D contributors, administrator checks that
 * return a ValidacionErrorTO, and a NIT check digit. Most methods read the static maps of
 * ConfiguracionesHelper, which must be filled first, as main does with llenarConfiguraciones. Due
 * dates flow into obtenerDiasMora, and both results feed calcularIntereses. The only mutable
 * shared state here is the risk rate list and the two public formatter fields.
 */
package net.dordelix.validaciones.general;

import com.jtccia.aportes.Calculador;
import com.jtccia.util.FechasUtil;
import com.jtccia.util.ParametrosInterssi;
import com.jtccia.validador.administradoras.AdministradorasInterssi;
import com.jtccia.validador.administradoras.Prestadora;
import com.jtccia.validador.conexion.Conexion;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.dordelix.pila.nucleo.utils.DateAndTimeUtils;
import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.ValidacionErrorTO;
import net.dordelix.validaciones.validador.Cotizante;
import net.dordelix.validaciones.validador.ValidadorCotizanteSubsistema;

/**
 * Colecci?n de m?todos ?tiles que no hacen parte del core del negocio.
 * 
 */
public class Utilidades {
	
	/**
	 * Weights for obtenerDigitoVerificacion, read right-aligned so that the last NIT digit always
	 * takes the last entry; 18 entries cap the NIT length at 18 digits.
	 */
	private final static int[] ModE = { 83, 79, 73, 71, 67, 59, 53, 47, 43, 41, 37, 29, 23, 19, 17, 13, 7, 3 };	
	/**
	 * 24 * 60 * 60 * 1000; with integer division in obtenerDiferenciaDias, any partial day is
	 * dropped.
	 */
	private final static long MILISEGUNDOS_POR_DIA = 86400000;
	/**
	 * Filled lazily by getLstTarifaRiesgos, and refilled there whenever it is null or empty, so
	 * setting an empty list restores the five defaults.
	 */
	private static List<Double> lstTarifaRiesgos;
	/**
	 * Also builds the "yyyy-MM-dd" keys used to look up holidays in obtenerFechaVencimiento.
	 */
	public static DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	public static DateTimeFormatter formatoPeriodo = DateTimeFormatter.ofPattern("yyyy-MM");
	/**
	 * Planilla types exempt from the EPS_21 error in validarAdministradoraActiva.
	 */
	private static final List<String> lstPlanillasPensionados = Arrays.asList("P", "R", "L");
	/**
	 * Planilla types for which the single-period form of aplicaIndependienteConMesVencido can
	 * return true.
	 */
	private static final List<String> lstPlanillasPeriodoAnticipado = Arrays.asList("I", "Y", "H");
	
	/**
	 * Counts calendar years inclusively from the registration year to annoPeriodo, so registration
	 * in 2018 with period 2020 gives 3. It returns 0 for other contributor classes, for an empty
	 * date or for "1900-01-01". A null date throws a NullPointerException before the try can help,
	 * and an unparsable one prints the stack trace and returns 0.
	 */
	public static int diferenciaAnios(char claseAportante, String fechaMercantil, int annoPeriodo) {
		int diferenciaAnios = 0;
		try {
			// Only the year of the registration is used; month and day never change the result.
			if ((claseAportante == 'D' || claseAportante == 'C')
					&& !fechaMercantil.equals("") && !fechaMercantil.equals("1900-01-01")) {
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				Date fechaMM = df.parse(fechaMercantil);
				Calendar calMM = Calendar.getInstance();
				calMM.setTime(fechaMM);

				diferenciaAnios = annoPeriodo - calMM.get(Calendar.YEAR);
				diferenciaAnios = diferenciaAnios + 1;
	
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return diferenciaAnios;
	}
	
	/**
	 * Plain membership test; a null type returns false rather than throwing.
	 */
	public static boolean istipoDocumentoExtranjero(String tipoDocumento){
		
		List<String> tipos=Arrays.asList("CD", "CE", "PE");
		return (tipos.contains(tipoDocumento)==true)?true:false;
	}
	
	/**
	 * Puts three rates into a new map on the registro, chosen by inclusive years from the
	 * registration year to the current system year, not the period year. Outside departments 91,
	 * 94 and 97, years 1–2 pay nothing and the rates rise until year 6. In those departments years
	 * 1–8 pay nothing and the full rates start at year 11. Example: registration 2021 and current
	 * year 2024 gives 4, so CCF 0.02, SENA 0.01 and ICBF 0.015. A count of 0 or less leaves the
	 * map empty.
	 */
	public static void obtenerPorcentajeTarifasD(RegistroAportante registro) throws Exception
	{
		try
		{
			Map<String, Double> tarifasClaseD = new HashMap<String, Double>();
			
			// Assumes the registration date begins with the year followed by "-"; a null or
			// non-numeric year throws, and the catch below rethrows the same exception.
			String[] fechaMatriculaSplit = registro.getFechaMatriculaMercantil().split("-");
			String fechaActualSt =  obtenerTiempo("yyyy-MM-dd");
			
			String[] fechaActualSplit = fechaActualSt.split("-");
			int cantidadAnos = Integer.parseInt(fechaActualSplit[0]) - Integer.parseInt(fechaMatriculaSplit[0]) + 1;
									
			if(registro.getDepartamentoMM() != 91 && registro.getDepartamentoMM() != 94 && registro.getDepartamentoMM() != 97)
			{
				if (cantidadAnos > 0 && cantidadAnos <= 2)
				{
					tarifasClaseD.put("tarifaCCF", 0.00); 
					tarifasClaseD.put("tarifaSENA", 0.00);
					tarifasClaseD.put("tarifaICBF", 0.00);
				}
				else if (cantidadAnos == 3) 
				{
					tarifasClaseD.put("tarifaCCF", 0.01); 
					tarifasClaseD.put("tarifaSENA", 0.005);
					tarifasClaseD.put("tarifaICBF", 0.0075);
				}
				else if (cantidadAnos == 4)
				{ 
					tarifasClaseD.put("tarifaCCF", 0.02); 
					tarifasClaseD.put("tarifaSENA", 0.01);
					tarifasClaseD.put("tarifaICBF", 0.015);
				} 
				else if (cantidadAnos == 5) 
				{
					tarifasClaseD.put("tarifaCCF", 0.03); 
					tarifasClaseD.put("tarifaSENA", 0.015);
					tarifasClaseD.put("tarifaICBF", 0.0225);
				}
				else if (cantidadAnos >= 6)
				{
					tarifasClaseD.put("tarifaCCF", 0.04); 
					tarifasClaseD.put("tarifaSENA", 0.02);
					tarifasClaseD.put("tarifaICBF", 0.03);
				}
			} 
			else 
			{
				if (cantidadAnos > 0 && cantidadAnos <= 8)
				{ 
					tarifasClaseD.put("tarifaCCF", 0.00); 
					tarifasClaseD.put("tarifaSENA", 0.00);
					tarifasClaseD.put("tarifaICBF", 0.00);
				}
				else if (cantidadAnos == 9) 
				{ 
					tarifasClaseD.put("tarifaCCF", 0.02); 
					tarifasClaseD.put("tarifaSENA", 0.01);
					tarifasClaseD.put("tarifaICBF", 0.015);
				}
				else if (cantidadAnos == 10) 
				{
					tarifasClaseD.put("tarifaCCF", 0.03); 
					tarifasClaseD.put("tarifaSENA", 0.015);
					tarifasClaseD.put("tarifaICBF", 0.0225);
				}
				else if (cantidadAnos >= 11)
				{ 
					tarifasClaseD.put("tarifaCCF", 0.04); 
					tarifasClaseD.put("tarifaSENA", 0.02);
					tarifasClaseD.put("tarifaICBF", 0.03);
				}
			}
			
			registro.setTarifasClaseD(tarifasClaseD);
		}
		catch(Exception e)
		{
			throw e;
		}					
	}
	
	/**
	 * Formats the current moment with the JVM default time zone; an invalid pattern throws
	 * IllegalArgumentException.
	 */
	public static String obtenerTiempo(String formato) throws Exception
	{
		SimpleDateFormat formatoTiempo = new SimpleDateFormat(formato);
		
		return formatoTiempo.format(new Date());
	}
	
	/**
	 * Truncates toward zero, so a span of 23 hours gives 0, and a fin before inicio gives a
	 * negative count.
	 */
	public static long obtenerDiferenciaDias(Date inicio, Date fin)
	{
		return (fin.getTime() - inicio.getTime()) / MILISEGUNDOS_POR_DIA;
	}
	
	
	/**
	 * *Valida si aplica exoneraci?n ley 1607 en el periodo evaluado
	 * **/
	public static boolean esPeriodoLey1067(LineaRegistroTipo1 encabezado, ConcurrentHashMap<String, String> parametros, boolean exoneradoSalud)
	{
		// Returns exoneradoSalud only when the parameter exists, the non-health period is set, and
		// that period is the same month as the "yyyy-MM" parameter or later; otherwise false.
		// Example: parameter 2013-05 with period 2013-04 gives false, and with period 2013-05 it
		// gives exoneradoSalud.
		boolean rta = false;
		
		if (parametros.containsKey("PerInicioExoneradoParafSaludLey1607")
				&& !(encabezado.getPeriodoNoSalud().equals("")))
		{
			String[] arrLey = parametros.get("PerInicioExoneradoParafSaludLey1607").split("-");
			Integer anoLey = Integer.parseInt(arrLey[0]);
			Integer mesLey = Integer.parseInt(arrLey[1]);

			Integer anoPer = null;
			Integer mesPer = null;
			
			anoPer = encabezado.getAnnoPeriodoNOSalud();
			mesPer = encabezado.getMesPeriodoNOSalud();

			if (anoPer > anoLey
					|| ((anoPer.equals(anoLey)) && mesPer >= mesLey))
			{
				rta = exoneradoSalud;
			}	
		}		
		
		return rta;
	}
	
	public static boolean tieneParametroElAportante(ConcurrentHashMap<String, String> parametros, String busqueda, String numeroIdentificacionAportante)
	{
		boolean rta = false;
		
		// Linear scan of every key: true on the first key that starts with busqueda and whose
		// value equals the identification exactly.
		Iterator<String> parametrosKeyIterator = parametros.keySet().iterator();			
		while (parametrosKeyIterator.hasNext())
		{
			String nombreParametro = parametrosKeyIterator.next();
			String valorParametro = parametros.get(nombreParametro);

			if (nombreParametro.startsWith(busqueda) && valorParametro.equals(numeroIdentificacionAportante))
			{
				rta = true;
				break;
			}
		}
		
		return rta;
	}
	
	/*
	 * Valida si existe el parámetro para el tipo de identificación y número de identificación del aportante
	 */
	public static boolean tieneParametroElTipoyAportante(ConcurrentHashMap<String, String> parametros, String busqueda, String tipoIde, String numeroIdentificacionAportante)
	{
		// Looks first at the value of the key busqueda; if that is not "tipo-numero", it looks at
		// the key busqueda + "tipo-numero". Example: busqueda "X", tipo "CC" and number "123"
		// match either X = "CC-123" or XCC-123 = "CC-123". The second key is only checked when the
		// key busqueda itself exists.
		boolean rta = false;
		
		if (parametros.containsKey(busqueda))
		{
			String valor = parametros.get(busqueda);
			if (valor.equals(tipoIde + "-" + numeroIdentificacionAportante)) {
				rta = true;
			}
			else
			{	
				if (parametros.containsKey(busqueda + tipoIde + "-" + numeroIdentificacionAportante))
				{
					valor = parametros.get(busqueda + tipoIde + "-"+ numeroIdentificacionAportante);
					if (valor.equals(tipoIde + "-" + numeroIdentificacionAportante)) 
					{
						rta = true;
					}
				}					
			}
		}
		
		return rta;
	}
	
	
	/**
	 * Valida si la planilla es del periodo de enero del año actual para validar el incremento de salario mínimo
	 */
	public static boolean validaSalarioMinimo(LineaRegistroTipo1 linea1){
		// True only for planillas Y or I, a current system year before 2019, and a period of
		// January of that same current year.
		boolean valida = false;
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
        int anoActual = calendar.get(Calendar.YEAR);
        
		if (( linea1.getTipoPlanilla().equals("Y")
			|| linea1.getTipoPlanilla().equals("I"))
			&& anoActual < 2019){
			
			int mesPeriodo = linea1.getMesPeriodoNOSalud();
			int anoPeriodo = linea1.getAnnoPeriodoNOSalud();
			
			if (anoPeriodo == anoActual && mesPeriodo == 1){
				valida = true;
			} else {
				valida = false;
			}
		}
		return valida;
	}
	
	/**
	 *  Permite clonar un Map.
	 */
	public static<KEY, VALUE> Map<KEY, VALUE> clonarMapa(Map<KEY, VALUE>  mapaOrigen){
		// Copies into a new HashMap, so iteration order is not kept. String keys and values get
		// new String instances, while all other objects, including null values, are shared with
		// the source.
		Map<KEY, VALUE> mapaClonado = new HashMap<KEY, VALUE>();
		
		Set<KEY> keySet = mapaOrigen.keySet();	
		for (KEY key : keySet) {
			VALUE value = mapaOrigen.get(key); 
			
			KEY keyCloned = null;
			VALUE valueCloned = null;
			
			if (key instanceof String) {
				keyCloned = ( KEY ) new String(key.toString());
			}
			else {
				keyCloned = key;
			}
			
			if (value instanceof String) {
				valueCloned = ( VALUE ) new String(value.toString()); 
			}
			else {
				valueCloned = value;
			}
			
			mapaClonado.put(keyCloned, valueCloned);
		}
		
		return mapaClonado;
	}

	public static List<Double> getLstTarifaRiesgos() {
		
		// The list is built on first use and then returned as is; callers that change it change it
		// for every later caller.
		if (lstTarifaRiesgos == null || lstTarifaRiesgos.isEmpty()){
			lstTarifaRiesgos = new ArrayList<Double>();
			
			lstTarifaRiesgos.add(0.00522); // i
			lstTarifaRiesgos.add(0.01044); // ii
			lstTarifaRiesgos.add(0.02436); // iii
			lstTarifaRiesgos.add(0.04350); // iv
			lstTarifaRiesgos.add(0.06960); // v
		}
		
		return lstTarifaRiesgos;
	}

	public static void setLstTarifaRiesgos(List<Double> lstTarifaRiesgos) {
		Utilidades.lstTarifaRiesgos = lstTarifaRiesgos;
	}
	
	public static void main(String...args) {
		// Loads the ConfiguracionesHelper maps first, since obtenerFechaVencimiento reads due-day
		// and holiday maps from them.
		new ConfiguracionesHelper(Conexion.getConexion()).llenarConfiguraciones();
		LocalDate fechaVencimiento = obtenerFechaVencimiento("11111", 2015, 9, "B", false);
		LocalDate fechaPago = LocalDate.of(2017, 12, 1);
		long dias = obtenerDiasMora(fechaVencimiento, fechaPago);
		
		System.out.println(fechaVencimiento);
		System.out.println(dias);
	}
	
	/**
	 * Precondition: numeroIde ends in at least two digits, and the due-day maps hold an entry for
	 * them; a missing entry throws a NullPointerException when unboxed.
	 */
	public static LocalDate obtenerFechaVencimiento(String numeroIde, int annoSalud, int mesSalud, String claseAportante, boolean cotizante57){
		
		int tamanoNumero = numeroIde.length();
		// Only the last two digits pick the due day; for example "11111" gives 11.
		int ultimosDigitos = Integer.parseInt(numeroIde.substring(tamanoNumero - 2, tamanoNumero));
		int diaVencimiento = ConfiguracionesHelper.getMapaVencimientos().get(ultimosDigitos);
		// Starts at the last day of the health period month; with cotizante57 it moves one month
		// ahead, and that month's year and month become the due month.
		LocalDate fechaPeriodo = LocalDate.of(annoSalud, mesSalud, FechasUtil.obtenerUltimoDiaMes(annoSalud, mesSalud));
		
		if (cotizante57) {
			fechaPeriodo = fechaPeriodo.plusMonths(1);
			mesSalud = fechaPeriodo.getMonthValue();
			annoSalud = fechaPeriodo.getYear();
		}
		
		// For periods ending on or before VENCIMIENTOS_MARZO_2017, the day comes from a second map
		// keyed by class plus the digits without padding, for example "B11"; a single digit gives
		// "B5", not "B05".
		if (fechaPeriodo.compareTo(Constantes.VENCIMIENTOS_MARZO_2017) <= 0) {
			diaVencimiento = ConfiguracionesHelper.getMapaVencimientosMarzo2017().get(claseAportante + ultimosDigitos);
		}
		
		// The bound is re-read each pass, so each holiday found pushes the end one day further and
		// the added days are checked too. The result is the day on which the count of non-holiday
		// days reaches the configured number. Example: due day 5 with a holiday on day 2 returns
		// day 6.
		for (int diaPrimero = 1; diaPrimero <= diaVencimiento; diaPrimero++) {
			LocalDate fecha = LocalDate.of(annoSalud, mesSalud, diaPrimero);
			String fechaFormato = fecha.format(formatter); 
			Integer festivo = ConfiguracionesHelper.getMapaFestivos().get(fechaFormato);
			if (festivo != null) {
				diaVencimiento++;
			}
		}
		
		return LocalDate.of(annoSalud, mesSalud, diaVencimiento);
	}
	
	/**
	 * Permite obtener la cantidad de d?as de mora dada la fecha de vencimiento y la fecha de pago
	 */
	public static long obtenerDiasMora(LocalDate fechaVencimiento, LocalDate fechaPago) {
		
		// With no payment date the count runs to today's system date; early payments are clamped
		// to 0.
		LocalDate fechaCalculo = LocalDate.now();
		if (fechaPago != null) {
			fechaCalculo = fechaPago;
		}
		long diasMora = ChronoUnit.DAYS.between(fechaVencimiento, fechaCalculo);
		
		if (diasMora < 0) {
			diasMora = 0;
		}
		return diasMora;
	}
	
	/**
	 * Returns 0 when diasMora is zero or negative, before touching the rate list.
	 */
	public static long calcularIntereses(long cotizacion, LocalDate fechaVencimiento, long diasMora) {
		
		if (diasMora <= 0) {
			return 0;
		}
		
		// The interest window is [fechaVencimiento - diasMora, fechaVencimiento], and only rate
		// periods that overlap it, ends included, are kept.
		LocalDate fechaInicioIntereses = fechaVencimiento.minusDays(diasMora);
		
		double intereses = ConfiguracionesHelper.getListPorcentajeIntereses().stream()
				.filter(pi -> ((pi.getFechaFin().isAfter(fechaInicioIntereses) || pi.getFechaFin().equals(fechaInicioIntereses)) 
								&& (pi.getFechaInicio().isBefore(fechaVencimiento) || pi.getFechaInicio().equals(fechaVencimiento))))
				.sorted((pi1, pi2) -> pi1.getFechaInicio().compareTo(pi2.getFechaInicio()))
				.mapToDouble(pi -> {
					long numeroDias = 0;
					// A period holding the end of the window counts from its start to
					// fechaVencimiento inclusive, capped at diasMora. One holding only the window
					// start counts from the start to its end. Any other overlapping period counts
					// its own stored days.
					if (FechasUtil.isLocalDateInBetween(fechaVencimiento, pi.getFechaInicio(), pi.getFechaFin())) {
						long diasResultado = FechasUtil.daysBetweenLocalDates(pi.getFechaInicio(), fechaVencimiento) + 1;
						if (diasResultado < diasMora) {
							numeroDias = diasResultado;
						} else {
							numeroDias = diasMora;
						}
					} 
					// El periodo del pi contiene la fecha de inicio de los intereses
					else if (FechasUtil.isLocalDateInBetween(fechaInicioIntereses, pi.getFechaInicio(), pi.getFechaFin())) {
						numeroDias = FechasUtil.daysBetweenLocalDates(fechaInicioIntereses, pi.getFechaFin());
					} else {
						numeroDias = pi.getDias();
					}					
					
					// Simple interest: days × annual rate × contribution / 366. Example: 30 days
					// at 0.30 on 1,000,000 gives 30 × 0.30 × 1,000,000 / 366 ≈ 24,590.16.
					return (numeroDias * pi.getTasaAnual() * cotizacion / 366);
				}).sum();
		// The summed double is passed to Calculador.obtenerValorCercano as text together with 100,
		// and that call gives the long returned.
		return Calculador.obtenerValorCercano(String.valueOf(intereses), 100);
	}

	
	public static String getSalarioMinimo(Cotizante pCotizante){
		// The year is the text before the first "-" of the non-health period; a missing
		// "salarioMinimo"+year parameter makes the result null.
		String annoPension = pCotizante.getLineaTipoRegistro1().getPeriodoNoSalud().split("-")[0];
		String lSalario = ConfiguracionesHelper.getMapaParametros().get("salarioMinimo" + annoPension);
		
		int mesIncremento = Integer.parseInt(ConfiguracionesHelper.getMapaParametros().get("mesIncrementoSalarioMinimo"));
		
		// Uses the previous year's wage only when the cotizante type is in the same-period list
		// for this planilla, the period month equals the configured increase month, and the year
		// is before 2019.
		if( ValidadorCotizanteSubsistema.getCotizantesMismoPeriodo(pCotizante.getLineaTipoRegistro1().getTipoPlanilla()).contains(pCotizante.getLineaTipoRegistro2().getTipoCotizante())
				&& (pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud() == mesIncremento)
				&& Integer.parseInt(annoPension) < 2019){
			int anoAnteriorI = Integer.parseInt(annoPension) - 1;
			lSalario = ConfiguracionesHelper.getMapaParametros().get("salarioMinimo" + Integer.toString(anoAnteriorI));
		}else if(ConfiguracionesHelper.getMapaParametros().containsKey("salarioMinimo" + annoPension)){
			lSalario = ConfiguracionesHelper.getMapaParametros().get("salarioMinimo" + annoPension);
		}
		
		return lSalario;
	}
	
	public static ValidacionErrorTO validarAdministradoraActiva(String codigoAdm, int subsistema, int anoPeriodo
			, int mesPeriodo, String complemento, String tipoPlanilla, RegistroAportante registro){
		ConcurrentHashMap<String, Prestadora> mapaPrestadoras = null;
		ConcurrentHashMap<String, Integer> mapaEntidades = null;
		ValidacionErrorTO validacionErrorTO = null;
		try {
			mapaEntidades = ConfiguracionesHelper.getMapaEntidadesSistema();
			mapaPrestadoras = AdministradorasInterssi.getMapaPrestadora();
			ConcurrentHashMap<String, String> entidadesReemplazadas = ConfiguracionesHelper.getMapaEntidadesReemplazadas();
			// A code unknown to the prestadora map stays active here, yet it can still fail the
			// entity-map check below.
			Prestadora prestadora = mapaPrestadoras.get(codigoAdm);
			
			boolean esActiva = true;
			if (prestadora != null) {
				try {
					// A failure while checking activity counts as active, so only an explicit
					// inactive result raises the _16 error.
					esActiva = Prestadora.esActiva(anoPeriodo, mesPeriodo, prestadora);
				} catch (Exception e) {
					esActiva = true;
				}
			}
			
			// For FSP001 the entity key becomes code + "--FSP", so FSP001 is checked against the
			// FSP entry rather than the AFP one.
			if (complemento.equals("--AFP")) {
				complemento = (codigoAdm.equals("FSP001")) ? "--FSP" : "--AFP";
			}
			
			// The _16 error's expected value is the replacement entity for this code, which is
			// null when none is configured.
			if (!esActiva || mapaEntidades.get(codigoAdm + complemento) == null) {
				if (subsistema == Constantes.SUBSISTEMA_AFP) {
					validacionErrorTO = new ValidacionErrorTO();
					validacionErrorTO.setCodigoError(CodigoError.CODIGO_AFP_16);
					validacionErrorTO.setValorEsperado(entidadesReemplazadas.get(codigoAdm));
				} else if (subsistema == Constantes.SUBSISTEMA_ARP) {
					validacionErrorTO = new ValidacionErrorTO();
					validacionErrorTO.setCodigoError(CodigoError.CODIGO_ARL_16);
					validacionErrorTO.setValorEsperado(entidadesReemplazadas.get(codigoAdm));
				} else if (subsistema == Constantes.SUBSISTEMA_EPS) {
					validacionErrorTO = new ValidacionErrorTO();
					validacionErrorTO.setCodigoError(CodigoError.CODIGO_EPS_16);
					validacionErrorTO.setValorEsperado(entidadesReemplazadas.get(codigoAdm));
				} else if (subsistema == Constantes.SUBSISTEMA_CCF) {
					validacionErrorTO = new ValidacionErrorTO();
					validacionErrorTO.setCodigoError(CodigoError.CODIGO_CCF_16);
					validacionErrorTO.setValorEsperado(entidadesReemplazadas.get(codigoAdm));
				}
			}
			
			// Runs after the _16 check and replaces any error it set, so for EPS codes containing
			// "RES" outside planillas P, R and L the caller sees only EPS_21.
			if (subsistema == Constantes.SUBSISTEMA_EPS 
					&& codigoAdm.contains("RES")
					&& !lstPlanillasPensionados.contains(tipoPlanilla)) {
				validacionErrorTO = new ValidacionErrorTO();
				validacionErrorTO.setCodigoError(CodigoError.CODIGO_EPS_21);
			}
			
		} catch (Exception e) {
			// No se hace nada.
		}
		return validacionErrorTO;
	}
	
	public static ValidacionErrorTO validarAdministradoraActivaIndicadorEspecial(String codigoAdm, int subsistema,
			int anoPeriodo, int mesPeriodo, String complemento, String tipoPlanilla, RegistroAportante registro,
			int tipoCotizante, String indicadorTarifaEspecial) {
		ConcurrentHashMap<String, Prestadora> mapaPrestadoras = null;
		ConcurrentHashMap<String, Integer> mapaEntidades = null;
		ValidacionErrorTO validacionErrorTO = null;
		try {
			mapaEntidades = ConfiguracionesHelper.getMapaEntidadesSistema();
			// Uses ConfiguracionesHelper.getMapaPrestadoras, unlike validarAdministradoraActiva,
			// which reads AdministradorasInterssi.
			mapaPrestadoras = ConfiguracionesHelper.getMapaPrestadoras();
			ConcurrentHashMap<String, String> entidadesReemplazadas = ConfiguracionesHelper.getMapaEntidadesReemplazadas();
			Prestadora prestadora = mapaPrestadoras.get(codigoAdm);

			boolean esActiva = true;
			// ARP administrators skip the activity check, and only AFP ever gets the _16 error in
			// this variant.
			if (prestadora != null && subsistema != Constantes.SUBSISTEMA_ARP) {
				try {
					esActiva = Prestadora.esActiva(anoPeriodo, mesPeriodo, prestadora);
				} catch (Exception e) {
					esActiva = true;
				}
			}

			if (complemento.equals("--AFP")) {
				complemento = (codigoAdm.equals("FSP001")) ? "--FSP"
						: "--AFP";
			}

			if ( !esActiva || mapaEntidades.get(codigoAdm + complemento) == null ) {
				if (subsistema == Constantes.SUBSISTEMA_AFP) {
					validacionErrorTO = new ValidacionErrorTO();
					validacionErrorTO.setCodigoError(CodigoError.CODIGO_AFP_16);
					validacionErrorTO.setValorEsperado(entidadesReemplazadas.get(codigoAdm));
				}
			} 

			// These checks run in order, and each match replaces the previous error, so the last
			// match wins. Type 18 with indicator "2" requires 25-3, type 1 with "4" requires 25-2,
			// type 1 with "3" requires 25-14, and type 4 with any indicator requires 25-14.
			if (subsistema == Constantes.SUBSISTEMA_AFP
					&& tipoCotizante == 18
					&& indicadorTarifaEspecial.equals("2") && !codigoAdm.equals("25-3")) {
				validacionErrorTO = new ValidacionErrorTO();
				validacionErrorTO.setCodigoError(CodigoError.CAMPO_ADM_FONPRECON);
				validacionErrorTO.setValorEsperado("25-3");
			}

			if (subsistema == Constantes.SUBSISTEMA_AFP 
					&& tipoCotizante == 1
					&& indicadorTarifaEspecial.equals("4") 
					&& !codigoAdm.equals("25-2")) {
				validacionErrorTO = new ValidacionErrorTO();
				validacionErrorTO.setCodigoError(CodigoError.CAMPO_ADM_CAXDAC);
				validacionErrorTO.setValorEsperado("25-2");
			}

			if (subsistema == Constantes.SUBSISTEMA_AFP && tipoCotizante == 1
					&& indicadorTarifaEspecial.equals("3") && !codigoAdm.equals("25-14")) {
				validacionErrorTO = new ValidacionErrorTO();
				validacionErrorTO.setCodigoError(CodigoError.CAMPO_MADRE_ADM_COLPENSIONES);
				validacionErrorTO.setValorEsperado("25-14");
			}
			
			if (subsistema == Constantes.SUBSISTEMA_AFP && tipoCotizante == 4
					&& !codigoAdm.equals("25-14")) {
				validacionErrorTO = new ValidacionErrorTO();
				validacionErrorTO.setCodigoError(CodigoError.CAMPO_MADRE_ADM_COLPENSIONES);
				validacionErrorTO.setValorEsperado("25-14");
			}
			
		} catch (Exception e) {
			// No se hace nada.
		}
		return validacionErrorTO;
	}
	
	/**
     * Determina si aplica la regla de independientes con mes vencido para el tipo de planilla y el periodo liquidado.
     * 
     * @param periodoLiquidado Debe ser el valor resultante de obtener el period mayor entre salud y pensi?n.
     * @param tipoPlanilla tipo de planilla evaluada
     * @return true si el periodo liquidado no es anterior al periodo de inicio configurado
     */
    public static boolean aplicaIndependienteConMesVencido(YearMonth periodoLiquidado, String tipoPlanilla) {
    	
    	// The start period is read again on each call; with no configured start, or a planilla
    	// other than I, Y or H, the result is false. Example: start 2020-01 and period 2020-01
    	// gives true.
    	YearMonth periodoInicioMesVencido = DateAndTimeUtils.convertPeriodoStrToYearMonth(ParametrosInterssi.obtener("periodoInicioMesVencidoIndependientes"));
    	if (periodoInicioMesVencido != null && lstPlanillasPeriodoAnticipado.contains(tipoPlanilla)) {
			return !periodoLiquidado.isBefore(periodoInicioMesVencido);
    	}
		return false;
	}
    
    /**
     * Determina si aplica la regla de independientes con mes vencido cuando coinciden los periodos de pensi?n y salud.
     * 
     * @param periodoPension periodo de pensi?n
     * @param periodoSalud periodo de salud
     * @return true si los periodos coinciden y no son anteriores al periodo de inicio configurado
     */
    public static boolean aplicaIndependienteConMesVencido(YearMonth periodoPension, YearMonth periodoSalud) {
    	
    	// False unless both periods are the same month and that month is not before the configured
    	// start.
    	YearMonth periodoInicioMesVencido = DateAndTimeUtils.convertPeriodoStrToYearMonth(ParametrosInterssi.obtener("periodoInicioMesVencidoIndependientes"));
    	if (periodoInicioMesVencido != null && periodoPension.equals(periodoSalud) ) {
			return !periodoPension.isBefore(periodoInicioMesVencido);
    	}
		return false;
	}
	
	/**
	 * Calcula el dígito de verificación del NIT por módulo 11.
	 */
	public static int obtenerDigitoVerificacion(String nit) {
		// Multiplies each digit by the weight aligned to the NIT's right end and reduces the sum
		// modulo 11. Example: "12" uses weights 7 and 3, so 1×7 + 2×3 = 13, the remainder is 2,
		// and the digit is 11 - 2 = 9. A NIT of more than 18 characters gives a negative index and
		// throws.
		int Tacum = 0;
		int tam = nit.length();

		for (int i = 0; i < tam; i++) {
			int peso = ModE[18 - nit.length() + i];
			int elem = nit.charAt(i) - '0';

			Tacum += (peso * elem);
			
		}

		int DigC = 0;

		// Computes Tacum mod 11 by division; a remainder of 0 or 1 is returned as is, and any
		// other r gives 11 - r.
		int calcB = Tacum / 11;
		int calcC = calcB * 11;
		int calcD = Tacum - calcC;

		if (calcD == 0) {
			DigC = 0;
		} else if (calcD == 1) {
			DigC = 1;
		} else {
			DigC = 11 - calcD;
		}

		return DigC;
	}
}
