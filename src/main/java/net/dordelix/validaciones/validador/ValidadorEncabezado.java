/*
 * Checks the header of a contribution form (the type-1 line, and sometimes the first type-2 line)
 * against the contributor's registry record, fixed code lists, reference maps and a coherence
 * service. Every public method takes a Cotizante, reads its header line and the attached
 * RegistroAportante, and reports each failed rule through registrarErroresEncabezado instead of
 * throwing, so one call can record several errors. The class keeps no fields of its own. Reference
 * data comes from static holders such as ConfiguracionesHelper and ParametrosInterssi, so those
 * must be loaded before any check runs. The methods do not depend on each other, and no call order
 * is enforced between them.
 */
package net.dordelix.validaciones.validador;

import com.jtccia.util.FechaUtil;
import com.jtccia.util.FechasUtil;
import com.jtccia.util.ParametrosInterssi;
import com.jtccia.util.TipoAportanteUtil;
import com.jtccia.util.TiposDocumentoUtil;

import java.sql.Time;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.dordelix.ic.entities.ValorCampo;
import net.dordelix.ic.exceptions.ValidadorException;
import net.dordelix.ic.model.ErrorValidacion;
import net.dordelix.ic.services.ValidadorActivosService;
import net.dordelix.ic.services.ValidadorActivosServiceImpl;
import net.dordelix.interssi.commons.constant.TipoPersona;
import net.dordelix.interssi.commons.utils.FechasUtils;
import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.Cadenas;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.FinalidadPlanilla;
import net.dordelix.validaciones.general.StringUtils;
import net.dordelix.validaciones.general.TipoArchivo;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.CarguePlanillaXUgppTO;
import net.dordelix.validaciones.to.PlanillaAsociadaDTO;
import net.dordelix.validaciones.to.ValidacionErrorTO;

	/**
	 * Stateless collection of header rules; each method can be called on its own and in any order,
	 * because all input comes from the Cotizante and from static configuration.
	 */
	public class ValidadorEncabezado {

		/**
		 * Compares the company name in the header with the registry name after the registry value
		 * has been trimmed, passed through depurar and then formatearString; the comparison
		 * ignores case.
		 */
		public void validarRazonSocial(Cotizante pCotizante) throws Exception {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();			
			RegistroAportante registro = encabezado.getRegistroAportante();
			try {
				// A null registry name throws here, and the catch block below rethrows it
				// unchanged to the caller.
				String razonSocialRegistro = registro.getRazonSocial().trim();
				razonSocialRegistro = StringUtils.formatearString(StringUtils.depurar(razonSocialRegistro));
				// Forms of type "U" skip this check entirely; any other type reports
				// RAZON_SOCIAL_1, passing the raw registry name as the extra value.
				if (!encabezado.getRazonSocial().trim().equalsIgnoreCase(razonSocialRegistro) && !encabezado.getTipoPlanilla().equals("U")) {
					pCotizante.registrarErroresEncabezado(CodigoError.RAZON_SOCIAL_1, "", "1-4", 
							  encabezado.getRazonSocial(), encabezado, registro.getRazonSocial());
				}
			} catch (Exception e) {
				throw e;
			}
		}

		/**
		 * Compares the header field by field with the registry record; the checks are independent,
		 * so one mismatching header can record up to ten errors in a single call.
		 */
		public void validarInformacionAportante(Cotizante pCotizante) {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();			
			RegistroAportante registro = encabezado.getRegistroAportante();			
			try {
				
				// Type and number are concatenated on both sides, so for example "NI" plus "900"
				// matches only "NI900"; a difference in either part produces a single
				// DIFERENCIA_NIT error.
				if (!(registro.getTipoIdentificacion() + registro.getNumeroIdentificacion()).equals(encabezado.getTipoDocumento() + encabezado.getNumeroDocumento())) {
					pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_NIT, "", "1-6", 
							  encabezado.getTipoDocumento() + encabezado.getNumeroDocumento(), encabezado, 
							  registro.getTipoIdentificacion() + registro.getNumeroIdentificacion());
				}
				
				// These string comparisons are exact and case-sensitive, unlike
				// validarRazonSocial, so "Empresa" and "EMPRESA" are reported as different here.
				if (!registro.getCorreo().equals(encabezado.getCorreo())) {
					pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_MAIL, "", "1-29",
									  encabezado.getCorreo(), encabezado, registro.getCorreo());
				}
				
				if (!registro.getRazonSocial().equals(encabezado.getRazonSocial())) {
					pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_RAZON_SOCIAL, "", "1-4", 
							  encabezado.getRazonSocial(), encabezado, registro.getRazonSocial());
				}
				
				if (!registro.getFax().equals(encabezado.getFax())) {
					pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_FAX, "", "1-27", 
							  encabezado.getFax(), encabezado, registro.getFax());
				}
				
				if (!registro.getNombreSucursal().equals(encabezado.getNombreSucursalAportante())) {
					pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_NOMBRE_SUCURSAL, "", "1-13", 
							  encabezado.getNombreSucursalAportante(), encabezado, registro.getNombreSucursal());
				}
				
				if (!registro.getTelefono().equals(encabezado.getTelefono())) {
					pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_TELEFONO, "", "1-26",
									  encabezado.getTelefono(), encabezado, registro.getTelefono());
				}
				
				// Person type, class and contributor type are compared with != because their
				// getters return primitive values; each mismatch is turned into text by appending
				// "".
				if (registro.getTipoPersona() != encabezado.getTipoPersona()) {
					pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_TIPO_PERSONA, "", "1-51",
									  encabezado.getTipoPersona() + "", encabezado, registro.getTipoPersona() + "");
				}
				
				if (registro.getClase() != encabezado.getClaseAportante()) {
					pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_CLASE,"", "1-50", 
								  encabezado.getClaseAportante() + "",
								  encabezado, registro.getClase() + "");
				}

				if (!registro.getNaturalezaJuridica().equals(encabezado.getNaturalezaJuridica())) {
					pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_NATURALEZA, "", "1-52", 
															encabezado.getNaturalezaJuridica(), encabezado, registro.getNaturalezaJuridica());
				}
								
				if (registro.getTipoAportante() != encabezado.getTipoAportante()) {
					pCotizante.registrarErroresEncabezado(CodigoError.DIFERENCIA_TIPO_APORTANTE, "", "1-21", 
									encabezado.getTipoAportante() + "", encabezado, registro.getTipoAportante() + "");
				}
		
			} catch (Exception e) {
				throw e;
			}
		}
	
		/**
		 * Requires the information operator code in the header to equal the fixed code 86; the
		 * same code is passed as the expected value of the error.
		 */
		public void validarCodigoOperador(Cotizante pCotizante) throws Exception {
			try {
				LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
				if (encabezado.getCodigoOperadorInfo() != Integer.parseInt("86")) {
					pCotizante.registrarErroresEncabezado(CodigoError.CODIGO_OPERADOR_1, "", "1-22",
							encabezado.getCodigoOperadorInfo() + "", encabezado, "86");
				}
			} catch (Exception e) {
				throw e;
			}
		}
	
		/**
		 * Runs three checks in order: the header type against the registry type, whether the
		 * converted type counts as active, and the coherence of type with the registry nature for
		 * the pension period.
		 */
		public void validarTipoAportante(Cotizante pCotizante) throws Exception {
			int tipoAportanteInterssi; 
			try {
				LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
				// Converts the registry type to the other code set before any check, so a
				// conversion failure aborts the method even when the later checks would have
				// passed.
				tipoAportanteInterssi = TipoAportanteUtil.convertirActivosaInterssi(encabezado.getRegistroAportante().getTipoAportante());
		
				if (encabezado.getTipoAportante() != encabezado.getRegistroAportante().getTipoAportante()) {
					// On a mismatch the method records TIPO_APORTANTE_2 and returns, so the active
					// and coherence checks run only when header and registry agree.
					pCotizante.registrarErroresEncabezado(CodigoError.TIPO_APORTANTE_2, "", "1-21", encabezado.getTipoAportante() + "" , encabezado);
					return;
				}
				
				boolean esactivo = TipoAportanteUtil.isActivo(tipoAportanteInterssi);
				// An inactive type is reported but does not stop the method, so the coherence
				// service is still consulted afterwards.
				if (!esactivo) {
					pCotizante.registrarErroresEncabezado(CodigoError.TIPO_COTIZANTE_PLANILLA, "El tipo aportante del registro no es valido ya que es un tipo aportante para pensionados", "1-21", encabezado.getTipoAportante() + "", encabezado);
				}
		
				ValidadorActivosService service = ConfiguracionesHelper.getService();
				// The coherence query pairs TIPO_APORTANTE with NATURALEZA_APORTANTE, using the
				// registry's tipoEntidad and the header's pension period date.
				Collection <ErrorValidacion> erroresValidator = service.validarCoherencia("TIPO_APORTANTE", encabezado.getRegistroAportante().getTipoAportante()+"",
						"NATURALEZA_APORTANTE", encabezado.getRegistroAportante().getTipoEntidad()+"", encabezado.getFechaPeriodoPension());
				if (erroresValidator != null && erroresValidator.size() > 0) {
					// Each message returned by the service becomes its own
					// TIPO_APORTANTE_NATURALEZA error under the same field code.
					for (ErrorValidacion error : erroresValidator) {
						pCotizante.registrarErroresEncabezado(CodigoError.TIPO_APORTANTE_NATURALEZA, error.getMensaje(), "1-21", encabezado.getTipoAportante() + "", encabezado);
					}
				}
			} catch (Exception e) {
				throw e;
			}
		}

		/**
		 * Flags a contributor that the registry marks with the Ley 1429 CCF benefit flag "S",
		 * unless its class is 'D'. Any exception, including a null flag, is swallowed, so this
		 * check can never interrupt the caller.
		 */
		public void validarAportanteLey1429(Cotizante pCotizante) {
			try {
				LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
				RegistroAportante aportante = encabezado.getRegistroAportante();
				// The early return covers class 'D' and every flag value other than "S"; only a
				// non-'D' contributor whose flag is exactly "S" reaches the error below.
				if(aportante.getClase()=='D' || !aportante.getBen_1429_ccf().equals("S")) {
					return;
				}				
				
				pCotizante.registrarErroresEncabezado(CodigoError.APORTANTE_BEN_1429, "", "1-44", aportante.getBen_1429_ccf(),
						pCotizante.getLineaTipoRegistro1());
				
			} catch (Exception e) {
				// Los fallos de esta validacion se ignoran
			}
			
		}

		public void validarNumeroEmpleados(Cotizante pCotizante) throws Exception {
		}

		/**
		 * Validates the health period against the pension period and, for type N forms that report
		 * omitted events, checks that today falls inside the allowed payment window.
		 */
		public void validarPeriodoSalud(Cotizante pCotizante) throws Exception {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			try {
				//Salud y no salud
				if (encabezado.isCotizantesMismoPeriodo()) {				
					// When all contributors share one period, health and pension periods must be
					// identical strings; a mismatch records FORMATO_PERIODO_09 and skips the type
					// N window check.
					if (!encabezado.getPeriodoSalud().equals(encabezado.getPeriodoNoSalud())) {
						pCotizante.registrarErroresEncabezado(CodigoError.FORMATO_PERIODO_09, "", "1-16", 
								encabezado.getPeriodoSalud() + "", encabezado );
						return;
					}
				} else { //Planilla con Pension independiente de Salud. 
					FechasUtil fechasUtil = new FechasUtil();
					// The pension period is rebuilt as the first day of its month; the day is
					// fixed at 1 so that adding a month cannot be affected by months of different
					// length.
					Date periodoPen = fechasUtil.getDateFromYearMonthDayInstance(Integer.valueOf(encabezado.getAnnoPeriodoNOSalud()), 
							Integer.valueOf(encabezado.getMesPeriodoNOSalud()), 1);

					// The health period must be exactly one month after the pension period, so
					// pension month 12 of a year expects health month 01 of the next year.
					Date periodoIdealSalud = fechasUtil.incrementarFechaInstance(periodoPen, Calendar.MONTH, 1);
					
					Calendar calendarSaludCal = Calendar.getInstance();
					calendarSaludCal.setTime(periodoIdealSalud);
					// Calendar months start at 0, hence the +1; the month is padded to two digits
					// so that it matches a "yyyy-MM" health period string.
					String periodoIdeal = calendarSaludCal.get(Calendar.YEAR) + "-"
							+ Cadenas.completarCadena(String.valueOf(calendarSaludCal.get(Calendar.MONTH) + 1), 2, true);
					if (!encabezado.getPeriodoSalud().equals(periodoIdeal)) {
						pCotizante.registrarErroresEncabezado(CodigoError.FORMATO_PERIODO_10, "", "1-16", 
								encabezado.getPeriodoSalud() + "", encabezado );
						return;
					}
				}			
				
				// The payment window applies only to type N forms whose purpose is
				// REPORTE_NOVEDADES_OMITIDAS; a null purpose skips it.
				if (encabezado.getTipoPlanilla().equals("N") && encabezado.getFinalidadPlanilla() != null && 
					encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)) {
					//Información adicional para la planilla de tipo N
					//Fecha máxima para el pago de planilla de novedades omitidas 
					LocalDate fechaPeriodoInicio = LocalDate.of(encabezado.getAnnoPeriodoSalud(), encabezado.getMesPeriodoSalud(), 1);
					
					// The window ends on the last day of the health month, or of the following
					// month when the period is anticipated.
					LocalDate fechaPeriodoFin = LocalDate.of(encabezado.getAnnoPeriodoSalud(), encabezado.getMesPeriodoSalud(), 1);
					if (encabezado.isPeriodoAnticipado()) {
						fechaPeriodoFin = fechaPeriodoFin.plusMonths(1);
					}
					fechaPeriodoFin = fechaPeriodoFin.with(TemporalAdjusters.lastDayOfMonth());
					
					//Retroceder mientras el último día del periodo sea festivo
					while( ConfiguracionesHelper.getMapaFestivos().get(fechaPeriodoFin.toString()) != null) {
						// Steps back one day at a time while the date string (ISO yyyy-MM-dd) is a
						// key in the holiday map, so a window whose last day and the day before
						// are holidays ends two days earlier.
						fechaPeriodoFin = fechaPeriodoFin.minusDays(1);
					}
					LocalDate fechaActual = LocalDate.now();
					//Hora máxima de pago para la planilla tipo N
					Time horaMaxPago = Time.valueOf((String)ParametrosInterssi.getMapaParametros().get("horaMaxPagoPSE"));
					Time horaActual = FechaUtil.getTimeFromDate(new Date());
					//La fecha actual debe estar dentro del periodo
					//Si es el último día hábil, no puede superar la hora máxima de pago
					if (fechaActual.isBefore(fechaPeriodoInicio) || fechaActual.isAfter(fechaPeriodoFin) || (
						fechaActual.compareTo(fechaPeriodoFin) == 0 && horaActual.compareTo(horaMaxPago) > 0 )) {							
						pCotizante.registrarErroresEncabezado(CodigoError.MAXIMA_FECHA_PLANILLA_N_OMISION, "", "1-16", 
								encabezado.getPeriodoSalud() + "", encabezado );
					}
				}			
			} catch (Exception e) {
				throw e;
			}
		}

		/**
		 * Checks form type rules that depend on purpose and on a configured cutoff period, then
		 * checks that the contributor type is coherent with the form type.
		 */
		public void validarTipoPlanilla(Cotizante pCotizante) throws Exception {
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
	        try {
				ValidadorActivosService service = ConfiguracionesHelper.getService();
				// A type N form with purpose LIQUIDACION_PRESTACIONES is accepted only when the
				// registry tipoEntidad is 1; any other value records the error and returns before
				// the coherence check.
				if (encabezado.getTipoPlanilla().equals("N") && encabezado.getFinalidadPlanilla() != null && 
						encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.LIQUIDACION_PRESTACIONES) && 
						(encabezado.getRegistroAportante().getTipoEntidad() != 1 ) ) {
					//Planilla no debe ser privada		
					pCotizante.registrarErroresEncabezado(CodigoError.PLANILLA_N_LIQUIDACION_DEFINITIVA, "", "1-8", encabezado.getTipoPlanilla(), encabezado);
					return;
				}else if(encabezado.getTipoPlanilla().equals("T")){
					// The parameter is read as a "year-month" string; both parts are parsed as
					// numbers, so a missing or malformed value throws and is rethrown.
					String periodoSalud = (String)ParametrosInterssi.getMapaParametros().get("fechaInactivacionPlanillasT");
					String [] perPeriodPension = periodoSalud.split("-");
					Long anoCotPensionMax = Long.parseLong(perPeriodPension[0]);
					Long mesCotPensionMax = Long.parseLong(perPeriodPension[1]);
					Long anoPerPensionPlanilla = new Integer(encabezado.getAnnoPeriodoNOSalud()).longValue();
					Long mesPerPensionPlanilla = new Integer(encabezado.getMesPeriodoNOSalud()).longValue();
					// Type T forms are rejected from the configured year-month onward. With a
					// cutoff at month 6 of year Y, a pension period in month 6 of Y or any month
					// of Y+1 fails, while month 5 of Y passes.
					if(anoPerPensionPlanilla > anoCotPensionMax || (anoPerPensionPlanilla.longValue() == anoCotPensionMax.longValue() && mesPerPensionPlanilla >= mesCotPensionMax)){
						pCotizante.registrarErroresEncabezado(CodigoError.ERROR_PLANILLA_T, periodoSalud, "1-8", encabezado.getTipoPlanilla(), encabezado);
					}					
				}
	            // Unlike the early return above, a type T error does not stop this step, so the
	            // coherence check between contributor type and form type still runs.
	            Collection <ErrorValidacion> erroresValidator = service.validarCoherencia("TIPO_APORTANTE", encabezado.getTipoAportante()+"",
	                    "TIPO_PLANILLA", encabezado.getTipoPlanilla(), encabezado.getFechaPeriodoPension());
	            if (erroresValidator != null && erroresValidator.size() > 0) {
	                for (ErrorValidacion error : erroresValidator) {
	                    pCotizante.registrarErroresEncabezado(CodigoError.TIPO_COTIZANTE_PLANILLA, error.getMensaje(), "1-21", encabezado.getTipoAportante() + "", encabezado );
	                }
	            }               
			}catch(Exception e){
			   throw e;
			}	
		}

		/**
		 * For a first type-2 line whose contributor type is 52, the header's document number must
		 * appear among the system's CCF entities.
		 */
		public void tipoAportanteCot52(Cotizante pCotizante) throws Exception {
			try {
				ConcurrentHashMap <String, Integer> mapaEntidadesSistema = ConfiguracionesHelper.getMapaEntidadesSistema2();
				// The check is skipped when there is no type-2 line or when the entity map is null
				// or empty.
				if (pCotizante.getLineaTipoRegistro2() != null && pCotizante.getLineaTipoRegistro2().getTipoCotizante() == 52
						&& mapaEntidadesSistema != null && mapaEntidadesSistema.size() > 0) {
					// Keys in the entity map have the form "CCF--" followed by the trimmed
					// document number, for example "CCF--123".
					String llave = "CCF--" + pCotizante.getLineaTipoRegistro1().getNumeroDocumento().trim();
					if (mapaEntidadesSistema.get(llave) == null) {
						pCotizante.registrarErroresEncabezado(CodigoError.APORTANTE_INVALIDO, 
								pCotizante.getLineaTipoRegistro2().getTipoCotizanteFormato(), "1-6",
								pCotizante.getLineaTipoRegistro1().getNumeroDocumento().trim(), pCotizante.getLineaTipoRegistro1());
					}
					
				}				
			} catch (Exception e) {
				throw e;
			}
		}

		/**
		 * The risk administrator code in the header must be null, blank after trimming, or exactly
		 * "SINARP"; any other value is reported together with "SINARP" as the expected value.
		 */
		public void riesgosNo(Cotizante pCotizante) throws Exception {
			try {
				if (pCotizante.getLineaTipoRegistro1().getCodigoARP() != null && (!pCotizante.getLineaTipoRegistro1().getCodigoARP().trim().equals("") &&
						!pCotizante.getLineaTipoRegistro1().getCodigoARP().equals("SINARP"))) {
					pCotizante.registrarErroresEncabezado(CodigoError.CODIGO_ARP_3, "", "1-14", pCotizante.getLineaTipoRegistro1().getCodigoARP(), pCotizante.getLineaTipoRegistro1(), "SINARP"  );
				}
			} catch (Exception e) {
				throw e;
			}
		}

		/**
		 * Requires the work-center code of the first type-2 line to be 0; forms without a type-2
		 * line are skipped.
		 */
		public void centroTrabajoNo(Cotizante pCotizante) throws Exception {
			try {
				LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
				if (linea == null) {
					return;
				}
				if (linea.getCodigoCT() != 0) {
					pCotizante.registrarErroresEncabezado(CodigoError.CENTRO_TRABAJO_9, "", "2-62", pCotizante.getLineaTipoRegistro2().getCodigoCT()+"", 
							pCotizante.getLineaTipoRegistro2(), Constantes.CERO.toString() );
				}
			} catch (Exception e) {
				throw e;
			}		
		}

		/**
		 * When contributor type 34 appears on the type-2 line, the header's contributor type must
		 * be 8.
		 */
		public void aportanteCot34(Cotizante pCotizante) throws Exception {
			try {
				LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
				if (linea == null) {
					return;
				}
				
				if (linea.isTipoCotizanteIncluido(34) && 8 != pCotizante.getLineaTipoRegistro1().getTipoAportante()) {
					pCotizante.registrarErroresEncabezado(CodigoError.APORTANTE_PAGADOR_INVALIDO_COT34, linea.getTipoCotizanteFormato(), "1-21",
							pCotizante.getLineaTipoRegistro1().getTipoAportante() + "", pCotizante.getLineaTipoRegistro1(), Integer.toString(8) );
				}			
			} catch (Exception e) {
				throw e;
			}		
		}

		/**
		 * For contributor type 34, the registry department must be 11; a missing registry record
		 * is reported as REGISTRO_APORTANTE_VACIO and no department check follows.
		 */
		public void validacionDepartamentoCot34(Cotizante pCotizante) throws Exception {
			RegistroAportante registroAportante = null;
			try {
				LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
				if (linea == null) {
					return;
				}
				if(linea.isTipoCotizanteIncluido(34)) {
					if (pCotizante.getLineaTipoRegistro1().getRegistroAportante() != null) {
						registroAportante = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
					} else {
						pCotizante.registrarErroresEncabezado(CodigoError.REGISTRO_APORTANTE_VACIO, "", "2-9",  
								"", pCotizante.getLineaTipoRegistro1(), Constantes.CERO.toString());
						return;
					}
					if (registroAportante.getDepartamento() != 11) {
						pCotizante.registrarErroresEncabezado(CodigoError.DEPARTAMENTO_EMPLEADOR_COT34,
								"", "2-9", registroAportante.getDepartamento() + "", 
								pCotizante.getLineaTipoRegistro1());
					}
				}
			} catch (Exception e) {
				throw e;
			}		
		}

		/**
		 * The inverse of the type 34 rule: for contributor types 35 or 36, the registry department
		 * must be different from 11.
		 */
		public void validacionDepartamentoCot35_36(Cotizante pCotizante) throws Exception {
			RegistroAportante registroAportante = null;
			try {
				LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
				if (linea == null) {
					return;
				}
				if(linea.isTipoCotizanteIncluido(35, 36)) {
					if (pCotizante.getLineaTipoRegistro1().getRegistroAportante() != null) {
						registroAportante = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
					} else {
						pCotizante.registrarErroresEncabezado(CodigoError.REGISTRO_APORTANTE_VACIO, "", "2-9",  
								"", pCotizante.getLineaTipoRegistro1(), Constantes.CERO.toString());
						return;
					}
					if (registroAportante.getDepartamento() == 11) {
						pCotizante.registrarErroresEncabezado(CodigoError.DEPARTAMENTO_EMPLEADOR_COT35_36,
								"", "2-9", registroAportante.getDepartamento() + "", 
								pCotizante.getLineaTipoRegistro1());
					}
				}
			} catch (Exception e) {
				throw e;
			}		
		}

		/**
		 * Validates the associated form number. When the header says there is an associated form,
		 * the number is required, limited in length and, for type F, backed by loaded associated
		 * forms; otherwise it must be empty.
		 */
		public void validarPlanillaAsociada(Cotizante pCotizante) throws Exception {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		 	try {
				if(encabezado.isPlanillaAsociada()) {
					//Debe tener un número de planilla entre 1 y 10 dígitos
					if(null==pCotizante.getLineaTipoRegistro1().getNumeroPlanillaAsociada() || pCotizante.getLineaTipoRegistro1().getNumeroPlanillaAsociada().equals("") || pCotizante.getLineaTipoRegistro1().getNumeroPlanillaAsociada().equals("0")) {
						pCotizante.registrarErroresEncabezado(CodigoError.ERROR_PLANILLA_ASOCIADA, "", "1-9", pCotizante.getLineaTipoRegistro1().getNumeroPlanillaAsociada(), pCotizante.getLineaTipoRegistro1());
						return;
					}
					// Length is measured in characters, so "12345678901" with eleven characters
					// fails while a ten-character number passes.
					if(pCotizante.getLineaTipoRegistro1().getNumeroPlanillaAsociada().length() > 10) {
						pCotizante.registrarErroresEncabezado(CodigoError.ERROR_PLANILLA_ASOCIADA_TAMANO, "", "1-9", pCotizante.getLineaTipoRegistro1().getNumeroPlanillaAsociada(), pCotizante.getLineaTipoRegistro1());
						return;
					}
					//Para tipo de planilla F, debe haber planillas asociadas cargadas
					if(pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("F")) { 
						// For type F only the presence of a non-empty map is checked; the number
						// itself is not looked up in the map.
						HashMap <String, List<PlanillaAsociadaDTO>> mapaPlanillaAsociada = ConfiguracionesHelper.getMapaPlanillaAsociada();
						if(null==mapaPlanillaAsociada || mapaPlanillaAsociada.size()==0) {
							pCotizante.registrarErroresEncabezado(CodigoError.NUMERO_PLANILLA_ASOCIADA_11, 
									"", "1-9", pCotizante.getLineaTipoRegistro1().getNumeroPlanillaAsociada(), pCotizante.getLineaTipoRegistro1());
						}
					}
				}else if(!pCotizante.getLineaTipoRegistro1().getNumeroPlanillaAsociada().equals("")) {
					pCotizante.registrarErroresEncabezado(CodigoError.ERROR_PLANILLA_ASOCIADA_1, 
							"", "1-9", pCotizante.getLineaTipoRegistro1().getNumeroPlanillaAsociada(), pCotizante.getLineaTipoRegistro1(), "");
				}
			}catch(Exception e) {
				throw e;
			}
		}

		/**
		 * Validates the payment date of the associated form: it is required when the flag is set
		 * and forbidden otherwise, and when present it must be well formed, not before the fixed
		 * minimum date and not in the future.
		 */
		public void validarFechaPagoPlanillaAsociada(Cotizante pCotizante) throws Exception {
			 try {
				 LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
				 Date fechaPago; 
				 // The minimum date is parsed on every call with the same converter that is used
				 // below for the header's date.
				 Date fechaPagoValida = FechasUtil.convertStringToDate("1994-04-01",true);
				 fechaPago = null;
				 if (encabezado.isPlanillaAsociada()) {
					 if (pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada() == null || 
							 pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada().equals("")) {
						 pCotizante.registrarErroresEncabezado(CodigoError.ERROR_FECHA_PAGO_PLANILLA_ASOCIADA, "", "1-10", pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada(), pCotizante.getLineaTipoRegistro1());
						 return;
					 }
					 // Parsing uses FechasUtil; if the string cannot be converted, the exception
					 // leaves through the outer catch and is rethrown rather than reported.
					 fechaPago = FechasUtil.convertStringToDate(pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada(), true);
					 if (fechaPago.before(fechaPagoValida)) {
						 pCotizante.registrarErroresEncabezado(CodigoError.ERROR_FECHA_PAGO_PLANILLA_ASOCIADA, "", "1-10", pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada(), pCotizante.getLineaTipoRegistro1());
					 }else {
						 try {
							 // The same string is split on "-" to check the year, month and day
							 // parts separately; an index or number error inside this block is
							 // reported as a format error by the inner catch.
							 String[] date = pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada().split("-");
							 String ano = date[0];
							 String mes = date[1];
							 String dia = date[2];
							 if (date == null || date.length != 3) {
								 pCotizante.registrarErroresEncabezado(CodigoError.ERROR_FORMATO_FECHA_PAGO_PLANILLA_ASOCIADA, "", "1-10", pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada(), pCotizante.getLineaTipoRegistro1());
							 } else if (ano.length() != 4 || mes.length() > 2 || (Integer.parseInt(mes) < 1 || Integer.parseInt(mes) > 12)
									 || dia.length() > 2 || (Integer.parseInt(dia) < 1 || Integer.parseInt(dia) > 31)) {
								 pCotizante.registrarErroresEncabezado(CodigoError.ERROR_FORMATO_FECHA_PAGO_PLANILLA_ASOCIADA, "", "1-10", pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada(), pCotizante.getLineaTipoRegistro1());
							 }
							 // Only year, month and day are set, so the Calendar keeps the time of
							 // day from getInstance; a payment date of today is not taken as
							 // future, because this instance was created just before fechaActual.
							 Calendar periodo = Calendar.getInstance();
							 periodo.set(Calendar.YEAR, Integer.parseInt(ano));
							 periodo.set(Calendar.MONTH, Integer.parseInt(mes) - 1);
							 periodo.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dia));
							 Calendar fechaActual = Calendar.getInstance();  
							 fechaActual.setTime(new Date());
							 
							 // A future date records FECHA_PAGO_PLANILLA_ASOCIADA_4; only past or
							 // current dates go on to the minimum-date comparison.
							 if(periodo.after(fechaActual)) {
								 pCotizante.registrarErroresEncabezado(CodigoError.FECHA_PAGO_PLANILLA_ASOCIADA_4, "", "1-10", pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada(), pCotizante.getLineaTipoRegistro1());
							 }else {
								 Calendar fechaMinimaPlanillaAsociada = Calendar.getInstance();
								 fechaMinimaPlanillaAsociada.set(Calendar.YEAR, Integer.parseInt("1994"));
								 fechaMinimaPlanillaAsociada.set(Calendar.MONTH, Integer.parseInt("04") - 1);
								 fechaMinimaPlanillaAsociada.set(Calendar.DAY_OF_MONTH, Integer.parseInt("01"));
								 if(periodo.before(fechaMinimaPlanillaAsociada)) {
									 pCotizante.registrarErroresEncabezado(CodigoError.FECHA_PAGO_PLANILLA_ASOCIADA_5, "", "1-10", pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada(), pCotizante.getLineaTipoRegistro1());
								 }
							 }
						 }catch(Exception e) {
							 pCotizante.registrarErroresEncabezado(CodigoError.ERROR_FORMATO_FECHA_PAGO_PLANILLA_ASOCIADA, "", "1-10", pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada(), pCotizante.getLineaTipoRegistro1());
						 }
					 }
					 
				 }else {
					 // Without the associated-form flag, any non-null, non-empty payment date is
					 // an error.
					 if (pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada() != null && !pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada().equals("")) {
						 pCotizante.registrarErroresEncabezado(CodigoError.ERROR_FECHA_PAGO_PLANILLA_ASOCIADA_5, "", "1-10", pCotizante.getLineaTipoRegistro1().getFechaPagoPlanillaAsociada(), pCotizante.getLineaTipoRegistro1(), "");
					 }
				 }
			}catch(Exception e) {
				 throw e;
			}
		}

		/**
		 * For contributor type 54 on the type-2 line, the registry person type must be 'J'.
		 */
		public void validarTipoPersona54(Cotizante pCotizante) throws Exception {
			try {			
				if ( pCotizante.getLineaTipoRegistro2() != null && pCotizante.getLineaTipoRegistro2().getTipoCotizante() == 54
						&& pCotizante.getLineaTipoRegistro1().getRegistroAportante().getTipoPersona() != 'J') {
					pCotizante.registrarErroresEncabezado(CodigoError.TIPO_PERSONA_ERROR_54, "", "1-6", pCotizante.getLineaTipoRegistro1().getRegistroAportante().getTipoPersona() + "",
							pCotizante.getLineaTipoRegistro1());					
				}			
			} catch (Exception e) {
				throw e;
			}		
		}

		/**
		 * For contributor type 54, the registry tipoEntidad must be 1.
		 */
		public void validarNaturaleza54(Cotizante pCotizante) throws Exception {
			try {			
				if ( pCotizante.getLineaTipoRegistro2() != null && pCotizante.getLineaTipoRegistro2().getTipoCotizante() == 54 && 
						pCotizante.getLineaTipoRegistro1().getRegistroAportante().getTipoEntidad() != 1) {
					pCotizante.registrarErroresEncabezado(CodigoError.NATURALEZA_ERROR_54, "", "1-6", pCotizante.getLineaTipoRegistro1().getRegistroAportante().getTipoEntidad() + "",
							pCotizante.getLineaTipoRegistro1());					
				}			
			} catch (Exception e) {
				throw e;
			}		
		}

		/**
		 * For contributor type 54, the registry class must be 'A' or 'B'; any other character is
		 * reported.
		 */
		public void validarClaseAportante54(Cotizante pCotizante) throws Exception {
			try {			
				if ( pCotizante.getLineaTipoRegistro2() != null && pCotizante.getLineaTipoRegistro2().getTipoCotizante() == 54 && 
						pCotizante.getLineaTipoRegistro1().getRegistroAportante().getClase() != 'A' && 
						pCotizante.getLineaTipoRegistro1().getRegistroAportante().getClase() != 'B') {
					pCotizante.registrarErroresEncabezado(CodigoError.CLASE_APORTANTE_ERROR_54, "", "1-6", pCotizante.getLineaTipoRegistro1().getRegistroAportante().getClase() + "", 
							pCotizante.getLineaTipoRegistro1());
				}			
			} catch (Exception e) {
				throw e;
			}			
		}

		/**
		 * Asks the singleton coherence service whether the registry class fits the contributor
		 * type of the first type-2 line.
		 */
		public void validarClaseAportanteVsCotizante(Cotizante pCotizante) throws Exception {		
			try {          
				if (pCotizante.getLineaTipoRegistro2() == null) {
					return;
				}
				Collection <ErrorValidacion> erroresClaseAportanteVsCotizante =  ValidadorActivosServiceImpl.getInstance().validarCoherencia("CLASE_APORTANTE", String.valueOf(pCotizante.getLineaTipoRegistro1().getRegistroAportante().getClase()), "TIPO_COTIZANTE", pCotizante.getLineaTipoRegistro2().getTipoCotizanteFormato());

				// Only returned errors that carry suggestions are turned into
				// CLASE_APORTANTE_DESCONOCIDO, one per such error; errors without suggestions are
				// ignored.
				Iterator<ErrorValidacion> iterador2 = erroresClaseAportanteVsCotizante.iterator();
				while (iterador2.hasNext()) {
					ErrorValidacion ev = iterador2.next();
					if (ev.getSugerencias() != null) {
						pCotizante.registrarErroresEncabezado(CodigoError.CLASE_APORTANTE_DESCONOCIDO, "", "1-6", pCotizante.getLineaTipoRegistro1().getRegistroAportante().getClase() + "", pCotizante.getLineaTipoRegistro1());
					}
				}					
				
			} catch (Exception e) {
				throw e;
			}		
		}
		/**
		 * Valida los datos del aportante de planillas X contra el cargue de la UGPP
		 * @param pCotizante
		 * @throws Exception
		 */
		public void validarAportantePlanillaX(Cotizante pCotizante) throws Exception {		
			try {
				
				// Applies only to forms marked as UGPP type X; if the load map is missing or
				// empty, every such form is reported as lacking UGPP data.
				LineaRegistroTipo1 linea = pCotizante.getLineaTipoRegistro1();
				if (!linea.isPlanillaXUgpp()) {
					return;
				}
				if (ConfiguracionesHelper.getMapaCarguePlanillaX() == null || 
					ConfiguracionesHelper.getMapaCarguePlanillaX().size() <= 0) {
					pCotizante.registrarErroresEncabezado(CodigoError.PLANILLA_X_DATOS_NO_UGPP, "", "1-6", 
							pCotizante.getLineaTipoRegistro1().getNumeroDocumento(), pCotizante.getLineaTipoRegistro1());
					return;
				}
				//Llave de acceso al mapa de cargue
				String llave = linea.getTipoDocumento() + linea.getNumeroDocumento() + linea.getNumeroPlanillaAsociada() + 
																				linea.getPeriodoSalud() + linea.getPeriodoNoSalud(); 
				
				if (ConfiguracionesHelper.getMapaCarguePlanillaX().get(llave) != null) {
					CarguePlanillaXUgppTO carguePlanillaXUgppTO = ConfiguracionesHelper.getMapaCarguePlanillaX().get(llave);					
					// When a record is found, the associated form number is compared first; a
					// period mismatch is reported only when the form number agrees.
					if (!carguePlanillaXUgppTO.getPlanillaAsc().equals(linea.getNumeroPlanillaAsociada())) {
						pCotizante.registrarErroresEncabezado(CodigoError.PLANILLA_X_DATOS_NO_UGPP_1, "", "1-9", pCotizante.getLineaTipoRegistro1().getNumeroPlanillaAsociada()
								, pCotizante.getLineaTipoRegistro1() );
					} else if (!carguePlanillaXUgppTO.getPeriodoSalud().equals(linea.getPeriodoSalud()) ||
							!carguePlanillaXUgppTO.getPeriodoPension().equals(linea.getPeriodoNoSalud())) {
						pCotizante.registrarErroresEncabezado(CodigoError.PLANILLA_X_DATOS_NO_UGPP_2, "", "1-16", pCotizante.getLineaTipoRegistro1().getPeriodoSalud()
								, pCotizante.getLineaTipoRegistro1());
					}					
				} else {
					pCotizante.registrarErroresEncabezado(CodigoError.PLANILLA_X_DATOS_NO_UGPP, "", "1-6", pCotizante.getLineaTipoRegistro1().getNumeroDocumento(), pCotizante.getLineaTipoRegistro1());
				}
				
			} catch (Exception e) {
				throw e;
			}		
		}

		/**
		 * Checks that the registry class is among the values allowed for the registry nature, and
		 * that public-only file types do not come from tipoEntidad 2.
		 */
		public void validarClaseAportante(Cotizante pCotizante) throws Exception {
		 RegistroAportante registroAportante = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
		 LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		 String naturalezaAportante = String.valueOf(registroAportante.getTipoEntidad());
	     List<ValorCampo> valoresCampo = new ArrayList<>();
		 try {            
			 boolean claseValida = false;
	         List<String> lstValoresValidos = new ArrayList<>();
	         // Retrieves the classes allowed for this nature from the service; a
	         // ValidadorException raised here is reported as a generic ERROR carrying the service
	         // message.
	         valoresCampo = ConfiguracionesHelper.getService().obtenerValoresPosibles("NATURALEZA_APORTANTE", naturalezaAportante, "CLASE_APORTANTE");
	         for (ValorCampo valorCampo : valoresCampo) {
	             String clase = valorCampo.getValor();
	             // The list is built while searching and the loop stops at a match, so it is
	             // complete only when no match is found, which is the only case where it is shown.
	             lstValoresValidos.add(valorCampo.getValor());
	             if (clase.equals(registroAportante.getClase() + "")) {
	                 claseValida = true;
	                 break;
	             }
	         }
	         if (!claseValida) {
	             pCotizante.registrarErroresEncabezado(CodigoError.CLASE_APORTANTE_1, "", "1-50", registroAportante.getClase() + "", pCotizante.getLineaTipoRegistro1(), String.join(",", lstValoresValidos));
	         }
	         // ESAP and MEN file types reject tipoEntidad 2 whether or not the class check passed.
	         if (registroAportante.getTipoEntidad() == 2 && ( TipoArchivo.ESAP.equals(encabezado.getTipoArchivo()) || TipoArchivo.MEN.equals(encabezado.getTipoArchivo()))) {
	            pCotizante.registrarErroresEncabezado(CodigoError.TIPO_ENTIDAD_PRIVADA, "", "1-52", registroAportante.getTipoEntidad()+"", pCotizante.getLineaTipoRegistro1());
	         }
	     } catch (ValidadorException v) {
	         pCotizante.registrarErroresEncabezado(CodigoError.ERROR, v.getMessage(), "1-50", registroAportante.getClase() + "", pCotizante.getLineaTipoRegistro1());
	    } catch (Exception e) {
	         throw e;
	    }
	  }

		/**
		 * Validates the registry person type, checks that the contributor type is allowed for the
		 * combination of class and person type, and checks that the person type agrees with the
		 * identification type.
		 */
		public void validartTipoPersona(Cotizante pCotizante) throws Exception {
			 RegistroAportante registroAportante = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
			 try {
				 List<String> lstTipoPersona = Arrays.asList("J", "N");
				 // The person type must be "J" or "N"; the check goes on even after a failure, so
				 // the later rules still run.
				 if (!lstTipoPersona.contains(registroAportante.getTipoPersona() + "")) {
					 pCotizante.registrarErroresEncabezado(CodigoError.TIPO_PERSONA_2, 
							 "", "1-51", registroAportante.getTipoPersona() + "", pCotizante.getLineaTipoRegistro1(), 
							 String.join(",", lstTipoPersona));
				 }
		
		         TipoAportanteUtil.convertirActivos(registroAportante.getTipoAportante());
		         boolean tipoAportanteValido = false;
		         List<String> lstValoresValidos = new ArrayList<>();
	
		         String[] campos = {"CLASE_APORTANTE", "TIPO_PERSONA"};
		         String[] valores = {String.valueOf(registroAportante.getClase()), String.valueOf(registroAportante.getTipoPersona())};
		         
		         Calendar calendar = Calendar.getInstance();
		         calendar.setTime(new Date());
				
		         // The allowed contributor types are queried by the pair of class and person type,
		         // as of today's date.
		         List<ValorCampo> opciones = ConfiguracionesHelper.getService().obtenerValoresPosibles(campos, valores, "TIPO_APORTANTE", calendar.getTime());
		         for (ValorCampo valorCampo : opciones) {
		             // Each allowed value is parsed as an integer, so a non-numeric value from the
		             // service raises NumberFormatException, which is rethrown.
		             int tipoAportantePermitido = Integer.valueOf(valorCampo.getValor());
		             lstValoresValidos.add(valorCampo.getValor());
		             if (tipoAportantePermitido == registroAportante.getTipoAportante()) {
		                 tipoAportanteValido = true;
		                 break;
		             }
		         }
		         
		         if (!tipoAportanteValido) { 
		             pCotizante.registrarErroresEncabezado(CodigoError.TIPO_PERSONA_1, "; Clase:" + registroAportante.getClase() + " Tipo Persona: " + registroAportante.getTipoPersona(), "1-21", registroAportante.getTipoAportante() + "", pCotizante.getLineaTipoRegistro1(), String.join(",", lstValoresValidos));
		         }
		
		         String tipoDoc = registroAportante.getTipoIdentificacion();
		         String tipoPersona = registroAportante.getTipoPersona() + "";
		         // A legal person must use document type "NI" and a natural person must not; the
		         // expected value is derived from the document type, giving JURIDICA for "NI" and
		         // NATURAL otherwise.
		         if ( (tipoPersona.equals(TipoPersona.JURIDICA.getValor()) && !tipoDoc.equals("NI")) || 
		        	  (tipoPersona.equals(TipoPersona.NATURAL.getValor()) && tipoDoc.equals("NI"))) {
		             pCotizante.registrarErroresEncabezado(CodigoError.TIPO_PERSONA_VS_TIPO_DOCUMENTO, "", "1-51", 
		            		 tipoPersona, pCotizante.getLineaTipoRegistro1(), (tipoDoc.equals("NI") ? TipoPersona.JURIDICA.getValor() : TipoPersona.NATURAL.getValor() ));
		         }
			} catch (ValidadorException v) {
		         pCotizante.registrarErroresEncabezado(CodigoError.ERROR, v.getMessage(), "1-21", registroAportante.getTipoAportante() + "", pCotizante.getLineaTipoRegistro1());
		    } catch (Exception e) {
		         throw e;
		    }
	
		}

		/**
		 * The registry tipoEntidad must be one of 1 to 5; the error lists those values joined as
		 * "1,2,3,4,5".
		 */
		public void validarNaturalezaAportante(Cotizante pCotizante) throws Exception {
		 List<Integer> lstNaturaleza = Arrays.asList(1, 2, 3, 4, 5);
		 try {
		     RegistroAportante registroAportante = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
		     if (!lstNaturaleza.contains(registroAportante.getTipoEntidad())) {					
		    	 pCotizante.registrarErroresEncabezado(CodigoError.NATURALEZA_1, "", "1-52", registroAportante.getTipoEntidad()+"", pCotizante.getLineaTipoRegistro1(), lstNaturaleza.stream().map(Object::toString).collect(Collectors.joining(",")));
		     }		
		 } catch (Exception e) {
		     throw e;
		}
	  }

		/**
		 * The registry presentation form must be "U" or "S".
		 */
		public void validarFormaPresentacion(Cotizante pCotizante) throws Exception {
		 List<String> lstFormaPresentacion = Arrays.asList("U", "S");
		 try {
		     RegistroAportante registroAportante = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
		     if (!lstFormaPresentacion.contains(registroAportante.getFormaPresentacion() + "")) {
		         pCotizante.registrarErroresEncabezado(CodigoError.FORMA_PRESENTACION_1, "", "1-11", registroAportante.getFormaPresentacion() + "", pCotizante.getLineaTipoRegistro1(),String.join(",", lstFormaPresentacion));
		     }
		 } 
		 catch (Exception e) {
		         throw e;
		 }
	  }

		/**
		 * For document type "NI", the registry check digit must equal the computed one; for any
		 * other document type it must be 0.
		 */
		public void validarDigitoVerificacion(Cotizante pCotizante) throws Exception {
			try {
				LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
				int digitoVerificacion = encabezado.getRegistroAportante().getDigitoVerificacion();
						int digitoVerificacionCalculado = encabezado.getRegistroAportante().getDigitoVerificacionCalculado();
						if (pCotizante.getLineaTipoRegistro1().getTipoDocumento().equals("NI")) {
						if (digitoVerificacion != digitoVerificacionCalculado ) {
								pCotizante.registrarErroresEncabezado(CodigoError.DIGITO_VERIFICACION_2, "", "1-7", encabezado.getRegistroAportante().getDigitoVerificacion()+"",
								pCotizante.getLineaTipoRegistro1(), String.join(",", digitoVerificacionCalculado+ ""));
							}
		
						}else if(!pCotizante.getLineaTipoRegistro1().getTipoDocumento().equals("NI") && digitoVerificacion != 0){
								pCotizante.registrarErroresEncabezado(CodigoError.DIGITO_VERIFICACION_2, "", "1-7", encabezado.getRegistroAportante().getDigitoVerificacion()+"",
								pCotizante.getLineaTipoRegistro1(), String.join(",", 0 + ""));
					}
			}catch (Exception e)
			{
				throw e;
			}
		}

		/**
		 * The registry department must be a key of the department map; a null map throws, and the
		 * exception is rethrown.
		 */
		public void validarDepartamento(Cotizante pCotizante) throws Exception {
			try {
					int departamento = pCotizante.getLineaTipoRegistro1().getRegistroAportante().getDepartamento();
					ConcurrentHashMap<Integer, Integer> departamentos = ConfiguracionesHelper.getMapaDepartamentos();
					if (departamentos.get(departamento) != null) {
							return;
				} else {
						pCotizante.registrarErroresEncabezado(CodigoError.DEPARTAMENTO_2, "", "2-9", departamento + "", pCotizante.getLineaTipoRegistro1());
			}
			} catch (Exception e) {
			throw e;
		}
	}

		/**
		 * Municipalities are keyed as department, a hyphen and municipality, so department 5 with
		 * municipality 1 is looked up as "5-1".
		 */
		public void validarMunicipio(Cotizante pCotizante) throws Exception {
		try {
				String identificadorCampo = "2-10";
			ConcurrentHashMap<String, Integer> municipios = ConfiguracionesHelper.getMapaMunicipios();
				RegistroAportante registro = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
			    if (municipios.get(registro.getDepartamento() + "-"+ registro.getMunicipio() ) != null) {
					return;
			} else {
			pCotizante.registrarErroresEncabezado(CodigoError.MUNICIPIO_2, "", identificadorCampo, registro.getMunicipio() + "", pCotizante.getLineaTipoRegistro1());
			}
		} catch (Exception e) {
		throw e;
		}
		}

		/**
		 * The representative's document type is checked by TiposDocumentoUtil against the
		 * contributor type; natural persons must leave it empty, and other persons get the
		 * utility's message when it is non-empty.
		 */
		public void validarTipoDocRepresentante(Cotizante pCotizante) throws Exception {
		try {
		       LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			      // The utility is called before the person type is known, so its result is also
			      // used as the message of the natural-person error.
			      String error = TiposDocumentoUtil.esTipoIdentificacionRepresentanteValido(encabezado.getRegistroAportante().getTipoIDRep(),	encabezado.getRegistroAportante().getTipoAportante());
		     if (encabezado.getRegistroAportante().getTipoPersona() == net.dordelix.pila.nucleo.biz.fields.TipoPersona.NATURAL.getValue().charValue()) {
			    if (encabezado.getRegistroAportante().getTipoIDRep() != null && !encabezado.getRegistroAportante().getTipoIDRep().isEmpty()) {
				    pCotizante.registrarErroresEncabezado(CodigoError.ERROR_DOCUMENTO_REPRESENTANTE, error, "1-53", 
						    encabezado.getRegistroAportante().getTipoIDRep(), encabezado);
			   }
		    } else {
			    if (error != null && !error.equals("")) {
				pCotizante.registrarErroresEncabezado(CodigoError.ERROR_DOCUMENTO, error, "1-53", encabezado.getRegistroAportante().getTipoIDRep(), encabezado);
				}
		}
	} catch (Exception e) {
	    throw e;
	}
	}

		/**
		 * For natural persons the representative's document number must be empty; for other
		 * persons it is validated against the document type, and the representative's check digit
		 * must be 0.
		 */
		public void validarNumDocRepresentante(Cotizante pCotizante) throws Exception {

		try {
		    LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		    if (encabezado.getRegistroAportante().getTipoPersona() == net.dordelix.pila.nucleo.biz.fields.TipoPersona.NATURAL.getValue().charValue()) {
			    if (encabezado.getRegistroAportante().getNumeroIDRep() != null && !encabezado.getRegistroAportante().getNumeroIDRep().isEmpty()) {
				    pCotizante.registrarErroresEncabezado(CodigoError.ERROR_NUM_DOCUMENTO_REPRESENTANTE_1, "",
			"1-56", encabezado.getRegistroAportante().getNumeroIDRep(), encabezado);
		        }
		    } else {
			String errorNumeroDocumento = TiposDocumentoUtil.esNumeroIdentificacionRepresentanteValido(encabezado.getRegistroAportante().getTipoIDRep(), encabezado.getRegistroAportante().getNumeroIDRep());
		    if (errorNumeroDocumento != null && !errorNumeroDocumento.equals("")) {
			    pCotizante.registrarErroresEncabezado(CodigoError.ERROR_NUM_DOCUMENTO_REPRESENTANTE, errorNumeroDocumento, "1-56", encabezado.getRegistroAportante().getNumeroIDRep(), encabezado);
		    }

		    if (encabezado.getRegistroAportante().getDigitoVerificacionRep() != 0) {
			    pCotizante.registrarErroresEncabezado(CodigoError.ERROR_DIGITO_VERIFICACION_REP_LEGAL, "", "1-61", encabezado.getRegistroAportante().getDigitoVerificacionRep() + "",encabezado);
		   }
	}
			} catch (Exception e) {
				throw e;
			}
		}

			/**
			 * For natural persons the first surname of the representative must be empty; for other
			 * persons it is required and may contain only ASCII letters.
			 */
			public void validarPrimerApellidoRepresentante(Cotizante pCotizante) throws Exception {
			try {
				LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
				String primerApellido = encabezado.getRegistroAportante().getPApellidoRep();
				if (encabezado.getRegistroAportante().getTipoPersona() == net.dordelix.pila.nucleo.biz.fields.TipoPersona.NATURAL.getValue().charValue()) {
					if (!primerApellido.isEmpty()) {
						pCotizante.registrarErroresEncabezado(CodigoError.ERROR_PRIMER_APELLIDO_REP_LEGAL_1, "", "1-57", primerApellido, encabezado);
					}
			} else {
			// The pattern [A-Za-z]+ rejects spaces, digits and accented letters, so a compound
			// surname such as "De Leon" fails.
			if (primerApellido.equals("") || !primerApellido.matches("[A-Za-z]+")) {
				pCotizante.registrarErroresEncabezado(CodigoError.ERROR_PRIMER_APELLIDO_REP_LEGAL, "", "1-57", primerApellido, encabezado);
				}
			}
			}catch (Exception e) {
			throw e;
			}
		}

		/**
		 * Same rule as the first surname, applied to the representative's first name.
		 */
		public void validarPrimerNombreRepresentante(Cotizante pCotizante) throws Exception {
			try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			String primerNombre = encabezado.getRegistroAportante().getPNombreRep();
			if (encabezado.getRegistroAportante().getTipoPersona() == net.dordelix.pila.nucleo.biz.fields.TipoPersona.NATURAL.getValue().charValue()) {
				if (!primerNombre.isEmpty()) {
					pCotizante.registrarErroresEncabezado(CodigoError.ERROR_PRIMER_NOMBRE_REP_LEGAL_1, "", "1-59", primerNombre, encabezado);
					}
				} else {
				if (primerNombre.equals("") || !primerNombre.matches("[A-Za-z]+")) {
			pCotizante.registrarErroresEncabezado(CodigoError.ERROR_PRIMER_NOMBRE_REP_LEGAL, "", "1-59", primerNombre, encabezado);
				}
			}
		} catch (Exception e) {
		throw e;
		}
		}

		/**
		 * The second surname is optional for non-natural persons; when present, letters and spaces
		 * are allowed, so "De Leon" passes.
		 */
		public void validarSegundoApellidoRepresentante(Cotizante pCotizante) throws Exception {
		try {
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		String segundoApellido = encabezado.getRegistroAportante().getSApellidoRep();
		if (encabezado.getRegistroAportante().getTipoPersona() == net.dordelix.pila.nucleo.biz.fields.TipoPersona.NATURAL.getValue().charValue()) {
			if (!segundoApellido.isEmpty()) {
				pCotizante.registrarErroresEncabezado(CodigoError.ERROR_SEGUNDO_APELLIDO_REP_LEGAL_1, "", "1-58", segundoApellido, encabezado);
		}
	} else {
		if (!segundoApellido.equals("") && !segundoApellido.matches("[A-Za-z ]+")) {
		pCotizante.registrarErroresEncabezado(CodigoError.ERROR_SEGUNDO_APELLIDO_REP_LEGAL, "", "1-58", segundoApellido, encabezado);
		}
	}
	} catch (Exception e) {
	throw e;
	}
		}

		/**
		 * Same rule as the second surname, applied to the representative's second name.
		 */
		public void validarSegundoNombreRepresentante(Cotizante pCotizante) throws Exception {
		try {
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		String segundoNombre = encabezado.getRegistroAportante().getSNombreRep();
		if (encabezado.getRegistroAportante().getTipoPersona() == net.dordelix.pila.nucleo.biz.fields.TipoPersona.NATURAL.getValue().charValue()) {
			if (!segundoNombre.isEmpty()) {
			pCotizante.registrarErroresEncabezado(CodigoError.ERROR_SEGUNDO_NOMBRE_REP_LEGAL_1, "", "1-60", segundoNombre, encabezado);
			}
		} else {
			if (!segundoNombre.equals("") && !segundoNombre.matches("[A-Za-z ]+")) {
			pCotizante.registrarErroresEncabezado(CodigoError.ERROR_SEGUNDO_NOMBRE_REP_LEGAL, "", "1-60", segundoNombre, encabezado);
			}
			}
		} catch (Exception e) {
		throw e;
		}
			}

		/**
		 * The header's document number is validated for its document type by TiposDocumentoUtil; a
		 * non-empty message becomes ERROR_DOCUMENTO.
		 */
		public void validarNumeroDocAportante(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			String error = TiposDocumentoUtil.esNumeroIdentificacionAportanteValido(encabezado.getTipoDocumento(),
			encabezado.getNumeroDocumento());
			if (error != null && !error.equals("")) {
			pCotizante.registrarErroresEncabezado(CodigoError.ERROR_DOCUMENTO, error, "1-6", encabezado.getNumeroDocumento(), encabezado);
			}
		} catch (Exception e) {
			throw e;
			}
			}

		/**
		 * The registry identification type is validated for the contributor type; a non-empty
		 * message is reported as ERROR_DOCUMENTO.
		 */
		public void validarTipoDocAportante(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			String error = TiposDocumentoUtil.esTipoIdentificacionAportanteValido(encabezado.getRegistroAportante().getTipoIdentificacion(),
			encabezado.getRegistroAportante().getTipoAportante());

			if (error != null && !error.equals("")) {
			pCotizante.registrarErroresEncabezado(CodigoError.ERROR_DOCUMENTO, error, "1-5", encabezado.getRegistroAportante().getTipoIdentificacion(), encabezado);
			}
		} catch (Exception e) {
			throw e;
		}
		}

		/**
		 * The branch name must be present when the header's presentation form is "S" and absent
		 * when it is "U"; other forms are not checked.
		 */
		public void validarNombreSucursal(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			if( encabezado.getNombreSucursalAportante() == null || encabezado.getNombreSucursalAportante().equals("")) {
			if(encabezado.getFormaPresentacion().equals("S")) {
			  pCotizante.registrarErroresEncabezado(CodigoError.NOMBRE_SUCURSAL_1, "", "1-13", encabezado.getNombreSucursalAportante(), encabezado);
			 }
			} else {
			if (encabezado.getFormaPresentacion().equals("U")) {
			pCotizante.registrarErroresEncabezado(CodigoError.NOMBRE_SUCURSAL_2, "", "1-13", encabezado.getNombreSucursalAportante(), encabezado, "");
			}
			}
			} catch (Exception e) {
			throw e;
			}
			}

		/**
		 * A real risk administrator code is checked for being active in the pension period; an
		 * empty code, or one of the "SINARL" or "SINARP" markers, is an error only for form types
		 * that require a code.
		 */
		public void validarCodigoArl(Cotizante pCotizante) throws Exception {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			try {
			    if (encabezado.getCodigoARP() != null && !encabezado.getCodigoARP().equals("") && !encabezado.getCodigoARP().equals("SINARL") && !encabezado.getCodigoARP().equals("SINARP")) {
			    	// The result object carries both the error code and the expected value; null
			    	// means the administrator passed.
			    	ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(encabezado.getCodigoARP(),
									Constantes.SUBSISTEMA_ARP,
									encabezado.getAnnoPeriodoNOSalud(),
									encabezado.getMesPeriodoNOSalud(),
									"--ARP",
									encabezado.getTipoPlanilla(),
									encabezado.getRegistroAportante() );
					if (validacionErrorTO != null) {
						pCotizante.registrarErroresEncabezado(validacionErrorTO.getCodigoError(), "", "1-14", 
								encabezado.getCodigoARP(), encabezado, validacionErrorTO.getValorEsperado());
					}
			    } else {
			    	// The list of form types that require a code comes from the header itself.
			    	if (encabezado.getPlanillaCodigoArlObligatorio().contains(encabezado.getTipoPlanilla())) {
			    		pCotizante.registrarErroresEncabezado(CodigoError.CODIGO_ARL_03, "",  "1-14", 
			    			encabezado.getCodigoARP(), encabezado);
			    	}

			   }
			} catch (Exception e) {
			    throw e;
			}
		}

		/**
		 * The registry's last-update date is required and must not be later than the header's
		 * payment date.
		 */
		public void validarFechaUltimaActualizacion(Cotizante pCotizante) throws Exception {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			try {
			if (encabezado.getRegistroAportante().getFechaUltimaActualizacion() == null) {
				pCotizante.registrarErroresEncabezado(CodigoError.FECHA_ULTIMA_ACTUALIZACION, "", "1-40","", encabezado);
			} else {
			if (FechasUtil.convertDate2LocalDate(encabezado.getRegistroAportante().getFechaUltimaActualizacion()).isAfter(encabezado.getFechaPago())) {
				pCotizante.registrarErroresEncabezado(CodigoError.FECHA_ULTIMA_ACTUALIZACION_FUTURA, "", "1-40", encabezado.getRegistroAportante().getFechaUltimaActualizacion() + "", encabezado);
				}
			}
			} catch (Exception e) {
			throw e;
		}
		}

		/**
		 * Contributors of class 'D' need a commercial registration date in "yyyy-MM-dd" form
		 * within the configured range; other classes must leave that date empty and that
		 * department 0.
		 */
		public void validarFechaMatriculaMercantil(Cotizante pCotizante) throws Exception {
			String departamentoMM = "";
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			try {
			if (encabezado.getRegistroAportante().getClase() == 'D') {
				if (encabezado.getRegistroAportante().getFechaMatriculaMercantil() == null || encabezado.getRegistroAportante().getFechaMatriculaMercantil().isEmpty()) {
					pCotizante.registrarErroresEncabezado(CodigoError.FECHA_MATRICULA_MERCANTIL_1, "", "1-46", encabezado.getRegistroAportante().getFechaMatriculaMercantil(), encabezado);
				} else {
					DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
					
					LocalDate fechaMM = null;
					try {
						// A date that does not parse records VALOR_FORMATO_NO_VALIDO and returns,
						// so the range check never receives a null date.
						fechaMM = LocalDate.parse(encabezado.getRegistroAportante().getFechaMatriculaMercantil(),dtf);
					} catch (Exception e) {
						pCotizante.registrarErroresEncabezado(CodigoError.VALOR_FORMATO_NO_VALIDO, "", "1-46", encabezado.getRegistroAportante().getFechaMatriculaMercantil() + "", encabezado);
						return;
					}
						if (!FechasUtil.isLocalDateInBetween(fechaMM, Constantes.FECHA_INICIO_MATRICULA_MERCANTIL, Constantes.FECHA_FIN_MATRICULA_MERCANTIL)) {
							pCotizante.registrarErroresEncabezado(CodigoError.FECHA_MATRICULA_MERCANTIL_2, "", "1-46", encabezado.getRegistroAportante().getFechaMatriculaMercantil() + "", encabezado);
					}
				}
			} else if (encabezado.getRegistroAportante().getClase() != 'D') {
				departamentoMM = Integer.toString(encabezado.getRegistroAportante().getDepartamentoMM());	
				// The date check and the department check are independent, so both can record
				// FECHA_MATRICULA_MERCANTIL_3, under different field codes.
				if (!encabezado.getRegistroAportante().getFechaMatriculaMercantil().isEmpty()) {
					pCotizante.registrarErroresEncabezado(CodigoError.FECHA_MATRICULA_MERCANTIL_3, "", "1-46", encabezado.getRegistroAportante().getFechaMatriculaMercantil() + "", encabezado);
				}
				if (!departamentoMM.equals("0")) {
					pCotizante.registrarErroresEncabezado(CodigoError.FECHA_MATRICULA_MERCANTIL_3, "", "1-45", departamentoMM, encabezado);
				}
			}
			} catch (Exception e) {
			   throw e;
			}
		}

		/**
		 * Action type 0 requires both concordat start and end-of-activity dates to be empty; any
		 * other type requires both to be present and different from the fixed placeholder date.
		 * This method has no try block, so any exception goes straight to the caller.
		 */
		public void validarTipoAccion(Cotizante pCotizante) throws Exception { 
			RegistroAportante aportante = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
			if (aportante.getTipoAccion() == 0 && 
			           (!aportante.getFechaInicioConcordato().equals("") || !aportante.getFechaFinActividades().equals("") ||
			        	aportante.getFechaInicioConcordato().equals("1900-01-01") || aportante.getFechaFinActividades().equals("1900-01-01"))){
			 pCotizante.registrarErroresEncabezado(CodigoError.TIPO_ACCION_1, "", "1-48", aportante.getTipoAccion() + "", pCotizante.getLineaTipoRegistro1());
			       } else if (aportante.getTipoAccion() != 0 &&
			           (aportante.getFechaInicioConcordato().equals("") || aportante.getFechaFinActividades().equals("") || 
		                aportante.getFechaInicioConcordato().equals("1900-01-01") ||  aportante.getFechaFinActividades().equals("1900-01-01"))){
		     pCotizante.registrarErroresEncabezado(CodigoError.TIPO_ACCION_2, "", "1-48", aportante.getTipoAccion() + "", pCotizante.getLineaTipoRegistro1());
		        }	
		   }

		/**
		 * The registry economic activity must be contained in the configured activity collection.
		 */
		public void validarActividadEconomica(Cotizante pCotizante) throws Exception {

			   RegistroAportante aportante = pCotizante.getLineaTipoRegistro1().getRegistroAportante();

		      if (!ConfiguracionesHelper.getActividadEconomica().contains(aportante.getActividad())) {

			   pCotizante.registrarErroresEncabezado(CodigoError.ACTIVIDAD_ECONOMICA_1, 		"", "1-25", aportante.getActividad()+"", pCotizante.getLineaTipoRegistro1());

		      }
		}

		/**
		 * The branch code must be empty for presentation form "U" and, for "S", non-empty and
		 * letters or digits only; this uses the registry's presentation form, not the header's.
		 */
		public void validarCodigoSucursal(Cotizante pCotizante) throws Exception {
			try {
			String formaPresentacion = "";
			String codigoSucursal = "";
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			formaPresentacion = Character.toString(pCotizante.getLineaTipoRegistro1().getRegistroAportante().getFormaPresentacion());
			codigoSucursal = pCotizante.getLineaTipoRegistro1().getRegistroAportante().getSucursal();
			if (formaPresentacion.equals("U") && !codigoSucursal.equals("")) {
				pCotizante.registrarErroresEncabezado(CodigoError.CODIGO_SUCURSAL_2, "", "1-12", codigoSucursal, encabezado, "");
			} else if (formaPresentacion.equals("S") && (codigoSucursal.equals("") || !codigoSucursal.matches("[A-Za-z0-9]+"))) {
				pCotizante.registrarErroresEncabezado(CodigoError.CODIGO_SUCURSAL_1, "", "1-12", codigoSucursal, encabezado, "");
			   }
		} catch (Exception e) {
		throw e;
		}

			}

		/**
		 * The correspondence address must be non-empty and contain only letters, digits and
		 * spaces, so "Calle 10 # 5" fails because of "#".
		 */
		public void validarDireccionCorrespondencia(Cotizante pCotizante) throws Exception {
			try {
				LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
				String direccionCorrespondencia = "";
				direccionCorrespondencia = pCotizante.getLineaTipoRegistro1().getRegistroAportante().getDireccion();
				if (direccionCorrespondencia.equals("") || !direccionCorrespondencia.matches("[A-Za-z0-9 ]+")) {
				pCotizante.registrarErroresEncabezado(CodigoError.DIRECCION_1, "", "1-24", direccionCorrespondencia, encabezado, "");
			           }
			} catch (Exception e) {
			throw e;
			}	
		}

		/**
		 * Leading zeros are removed before the length is measured. "0123" becomes "123" and fails
		 * as too short; "7654321" passes; an empty or non-numeric value records ERROR_TELEFONO_1.
		 */
		public void validarTelefono(Cotizante pCotizante) throws Exception {
			try {
				LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
				String telefono = encabezado.getRegistroAportante().getTelefono().replaceAll("^[0]+", "");

				// An all-zero number such as "0000000" becomes empty after stripping, skips this
				// branch and is accepted by the next one because the original value is numeric.
				if (telefono.length() < 7 && !telefono.isEmpty() && encabezado.getRegistroAportante().getTelefono().matches("[0-9]+")) {
					pCotizante.registrarErroresEncabezado(CodigoError.ERROR_TELEFONO, "", "1-26", telefono, encabezado, "");
		}else if (encabezado.getRegistroAportante().getTelefono().matches("[0-9]+") && !encabezado.getRegistroAportante().getTelefono().isEmpty()) {
		//telefono valido
		}else {
		pCotizante.registrarErroresEncabezado(CodigoError.ERROR_TELEFONO_1, "", "1-26", encabezado.getRegistroAportante().getTelefono(), encabezado, "");
	}
		}	catch (Exception e) {
			throw e;
		}
	}

		/**
		 * The fax must be digits only; an empty value fails because the pattern needs at least one
		 * digit.
		 */
		public void validarFax(Cotizante pCotizante) throws Exception {
		try {
		  LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		  if (encabezado.getRegistroAportante().getFax().matches("[0-9]+")) {
		//fax valido
		 } else {
		pCotizante.registrarErroresEncabezado(CodigoError.ERROR_FAX_1, "", "1-27", encabezado.getRegistroAportante().getFax(), encabezado, "");
		}
		} catch (Exception e) {
		throw e;
		}
		}

		/**
		 * Only type "A" forms are checked: the payment date may not be later than one month after
		 * the last day of the pension month.
		 */
		public void validarFechaPago(Cotizante pCotizante) throws Exception {
		try {
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			if (!encabezado.getTipoPlanilla().equals("A")) {
			    return;
		}
		// The pension period is completed with its last day of the month before conversion, and
		// that date is then moved forward one month to give the limit.
		Date periodoPension = FechasUtils.convertStringToDate(encabezado.getPeriodoNoSalud() + "-" + FechasUtils.getDayEndOfMonth(encabezado.getAnnoPeriodoNOSalud(), encabezado.getMesPeriodoNOSalud()));
		Date FechaProcesada = FechasUtils.incrementarFecha(periodoPension, Calendar.MONTH, 1);
		if (encabezado.getFechaPago().isAfter(FechasUtil.convertDate2LocalDate(FechaProcesada))) {
		pCotizante.registrarErroresEncabezado(CodigoError.ERROR_FECHA_PAGO_PLANILLA_A, "", "1-18", encabezado.getFechaPago().toString(), encabezado, "");
		       }
		} catch (Exception e) {
		throw e;
		}
		}

		/**
		 * When the administrator's check digit is present, it is parsed as an integer and compared
		 * with the one computed from the administrator's NIT; a non-numeric digit throws and is
		 * rethrown.
		 */
		public void validarDatosAdministradora(Cotizante pCotizante) throws Exception {
			try {
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		if (encabezado.getDigitoVerificacionAdministradora() != null) {
		String nitAdministradora = encabezado.getNitAdministradora();
		int digitoVerificacion = Integer.valueOf(encabezado.getDigitoVerificacionAdministradora());
		int digitoVerificacionCalculado = Utilidades.obtenerDigitoVerificacion(nitAdministradora);
		if (digitoVerificacion != digitoVerificacionCalculado) {
		pCotizante.registrarErroresEncabezado(CodigoError.DIGITO_VERIFICACION_ADMINISTRADORA, "", "1-28", 
		digitoVerificacion + "", encabezado, String.join(",", digitoVerificacionCalculado + ""));
			}
		}
		} catch (Exception e) {
		throw e;
				}
			}
		}
