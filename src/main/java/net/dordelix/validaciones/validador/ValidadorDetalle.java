/*
 * Checks the detail (type 2) records of a contribution planilla, one cotizante at a time. Each
 * public method takes a Cotizante and reads three things: its current type 2 line, the type 1
 * header line, and the cotizante's other type 2 lines from getListaRegistro2. Findings go to
 * registrarErrores (or registrarErroresEncabezado) with a CodigoError, a field identifier such as
 * "2-4", the offending value, the line and sometimes an expected value. Reference data comes from
 * static maps in ConfiguracionesHelper and from ParametrosInterssi. The planilla N comparison runs
 * through validarDiferenciasLineaAPlanillaN, encontrarCoincidenciaLinea and
 * obtenerCamposExcepciones, and validarUPCAdicional skips lines already marked wrong in fields 2-5
 * or 2-33, so its result depends on which checks ran before it.
 */
package net.dordelix.validaciones.validador;

import com.jtccia.upc.validator.ValidadorValorUPC;
import com.jtccia.util.ParametrosInterssi;
import com.jtccia.util.TipoAportanteUtil;
import com.jtccia.util.TiposDocumentoUtil;
import com.jtccia.validadores.ValidadorIndicadorTarifaEspecial;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.dordelix.ic.model.ErrorValidacion;
import net.dordelix.ic.services.ValidadorActivosService;
import net.dordelix.interssi.commons.constant.TipoPlanilla;
import net.dordelix.pila.evaluadores.HorasEvaluator;
import net.dordelix.pila.nucleo.Subsistema;
import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.FinalidadPlanilla;
import net.dordelix.validaciones.general.TipoValidacion;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.PlanillaAsociadaDTO;
import net.dordelix.validaciones.to.ValidacionErrorTO;

/**
 * Holds no per-call state apart from the compiled name pattern, so one instance can run every
 * check for many cotizantes; each method registers errors on the Cotizante it receives instead of
 * returning a result.
 */
public class ValidadorDetalle {

	/**
	 * Accepts only unaccented ASCII letters and spaces, at least one character, so an empty value,
	 * digits, accented letters or punctuation fail matches(); the compiled Pattern is shared and a
	 * fresh Matcher is made per call.
	 */
	Pattern pattern = Pattern.compile("[A-Za-z ]+");

	/**
	 * Compares the line's expected sequence number with its position in the file minus one, so a
	 * record at file position 5 must carry index 4; the catch and rethrow pattern used here and
	 * below passes any failure to the caller unchanged.
	 */
	public void validarConsecutivo(Cotizante pCotizante) throws Exception {
		Integer numeroLinea = 0;
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			numeroLinea = pCotizante.getLineaTipoRegistro2().getIndiceLinea();
			int consecutivo = 0;
			try {
				// If this throws NumberFormatException, consecutivo stays 0, CONSECUTIVO_1 is
				// registered, and the comparison below still runs, adding CONSECUTIVO_2 unless the
				// expected index is also 0.
				consecutivo = pCotizante.getLineaTipoRegistro2().getIndiceLineaEnArchivo() - 1;
			} catch (NumberFormatException nfex) {
				pCotizante.registrarErrores(CodigoError.CONSECUTIVO_1, "2-2",
						pCotizante.getLineaTipoRegistro2().getSecuencia() + "", linea);
			}
			// The expected value passed to the error is the line's own index, so the message shows
			// what the position should have matched.
			if (consecutivo != numeroLinea) {
				Integer valorEsperado = numeroLinea;
				pCotizante.registrarErrores(CodigoError.CONSECUTIVO_2, "2-2",
						pCotizante.getLineaTipoRegistro2().getSecuencia() + "", linea, valorEsperado.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que se encarga de realizar la validacion del campo numero de
	 * documento del empleado
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarNumeroDocumento(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			// The utility returns null or an empty string when the document is acceptable and a
			// message text otherwise; that text is forwarded as the error description.
			String error = TiposDocumentoUtil.esNumeroIdentificacionEmpleadoValido(linea.getTipoDocumento(),
					linea.getNumeroDocumento());
			if (error != null && !error.equals("")) {
				pCotizante.registrarErrores(CodigoError.ERROR_DOCUMENTO, error, "2-4", linea.getNumeroDocumento(),
						linea);
			}
			// Applies to a planilla N correction line ('C') reporting omitted novelties, unless
			// the cotizante corrects risks alone; both inner branches return, so such a line skips
			// the independents check below.
			if (encabezado.getTipoPlanilla().equals("N") && linea.getCorrecciones() == 'C'
					&& encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)
					&& !pCotizante.isCorreccionSoloRiesgos()) {
				// With no novelty differences between the A and C lines but differences in
				// contributions, the line does not belong in a novelties-omitted planilla, hence
				// NOVEDAD_PLANILLA_N_3.
				if (!pCotizante.isDiferenciasNovedadesAC() && pCotizante.isDiferenciasAporteAC()) {
					pCotizante.registrarErrores(CodigoError.NOVEDAD_PLANILLA_N_3, "2-4", "", linea);
					return;
				} else if (!pCotizante.isDiferenciasNovedadesAC() && !pCotizante.isCorreccionSoloRiesgos()) {
					CodigoError codigoError = CodigoError.NOVEDAD_PLANILLA_N_4;
					// With neither novelty nor contribution differences, the code is N_7 when the
					// cotizante is uncorrected for novelties in the health subsystem, and N_4
					// otherwise.
					if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(pCotizante, TipoValidacion.NOVEDADES,
							Subsistema.SALUD)) {
						codigoError = CodigoError.NOVEDAD_PLANILLA_N_7;
					}
					pCotizante.registrarErrores(codigoError, "2-4", "", linea);
					return;
				}
			}

			// In an independents and guild planilla the cotizante cannot be the aportante itself;
			// both document type and number must match the header for the error.
			if (encabezado.getTipoPlanilla().equals(TipoPlanilla.INDEPENDIENTES_Y_AGREMIADOS.getValor())) {
				if (linea.getTipoDocumento().equals(encabezado.getTipoDocumento())
						&& linea.getNumeroDocumento().equals(encabezado.getNumeroDocumento())) {
					pCotizante.registrarErrores(CodigoError.PLANILLA_Y_MISMO_COT_REGISTRO, "2-4",
							linea.getNumeroDocumento(), linea);

				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que se encarga de validar el campo "Tipo Documento" del empleado
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarTipoDoc(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// Document type is judged together with the cotizante type, because the utility
			// returns a message when the pair is not allowed.
			String error = TiposDocumentoUtil.esTipoIdentificacionEmpleadoValido(
					pCotizante.getLineaTipoRegistro2().getTipoDocumento(),
					pCotizante.getLineaTipoRegistro2().getTipoCotizante());
			if (error != null && !error.equals("")) {
				pCotizante.registrarErrores(CodigoError.ERROR_DOCUMENTO, error, "2-3", linea.getTipoDocumento(),
						linea);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que se encarga de validar el campo "Tipo Documento" del empleado
	 * en cotizantes 34, 35 y 36
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarTipoDocCot34_35_36(Cotizante pCotizante) throws Exception {
		ConcurrentHashMap<String, Integer> mapaTipoDocumentos = null;
		try {
			mapaTipoDocumentos = ConfiguracionesHelper.getMapaTiposDocumento();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// For cotizantes 34, 35 and 36 the type must exist in the configured document-type map
			// and must not be any of the seven listed codes; the listed codes are compared
			// ignoring case, while the map lookup uses the value as written.
			if (linea.isTipoCotizanteIncluido(34, 35, 36)) {
				if ((mapaTipoDocumentos.get(linea.getTipoDocumento()) == null)
						|| linea.getTipoDocumento().equalsIgnoreCase("NI")
						|| linea.getTipoDocumento().equalsIgnoreCase("CD")
						|| linea.getTipoDocumento().equalsIgnoreCase("CE")
						|| linea.getTipoDocumento().equalsIgnoreCase("PA")
						|| linea.getTipoDocumento().equalsIgnoreCase("RC")
						|| linea.getTipoDocumento().equalsIgnoreCase("TI")
						|| linea.getTipoDocumento().equalsIgnoreCase("SC")) {
					pCotizante.registrarErrores(CodigoError.TIPO_DOCUMENTO_EMP_1, "2-3", linea.getTipoDocumento(),
							linea);
				}
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que se encarga de validar al empleado de la planilla F
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarEmpleadosPlanillaF(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// The associated-planilla map is keyed by document type followed by number, e.g. type
			// "AB" and number "123" give "AB123".
			HashMap<String, List<PlanillaAsociadaDTO>> mapaPlanillaAsociada = ConfiguracionesHelper
					.getMapaPlanillaAsociada();
			// When no associated planilla data is loaded (null or empty map), the check is skipped
			// and no employee is reported missing.
			if (mapaPlanillaAsociada != null && mapaPlanillaAsociada.size() > 0) {
				if (!mapaPlanillaAsociada.containsKey(linea.getTipoDocumento() + linea.getNumeroDocumento())) {
					pCotizante.registrarErrores(CodigoError.EMPLEADO_NO_ENCONTRADO_PLANILLA_T, "2-4",
							linea.getNumeroDocumento(), linea);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que se encarga se validar que la planilla sea "A" y que por lo
	 * menos tenga una novedad de ingreso
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarPlanillaANovedadIng(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			if (pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("A")) {
				boolean ing = false;
				Date fechaIngDate = null;
				// The first line with ING decides, and later lines are not looked at. A line without
				// novelties has no NovedadesTO.
				for (LineaRegistroTipo2 l : pCotizante.getListaRegistro2()) {
					if (l.getNovedades() != null && l.getNovedades().isIng()) {
						ing = l.getNovedades().isIng();
						fechaIngDate = l.getNovedades().getFechaIng();
						break;
					}
				}

				// When the cotizante has no other lines, the ING flag falls back to the current
				// line, so a single-line cotizante in planilla A needs ING on that line.
				if ((pCotizante.getListaRegistro2() == null || pCotizante.getListaRegistro2().isEmpty())
						&& linea.isIng()) {
					ing = linea.isIng();
					fechaIngDate = linea.getFechaIngreso();
				}

				// The error is registered against field 2-15 with the planilla type as value.
				if (!ing) {
					pCotizante.registrarErrores(CodigoError.PLANILLA_A_NOV_ING, "2-15",
							pCotizante.getLineaTipoRegistro1().getTipoPlanilla(), linea);
				}

			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Si es un cotizante con doble linea, debe estar diligenciado el primer
	 * nombre. No debe tener la novedad de 'ingreso' y 'retiro', no puede
	 * aparecer una novedad de "cambio de primer nombre" en la segunda linea.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarPrimerNombreDobleLinea(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// Every other line of the cotizante, except lines with cotizante type 40, must repeat
			// the first name; there is no break, so each mismatching line adds its own error.
			if (pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 0) {
				for (LineaRegistroTipo2 lineaReg2 : pCotizante.getListaRegistro2()) {
					if (!lineaReg2.getPrimerNombre().equals(linea.getPrimerNombre())
							&& lineaReg2.getTipoCotizante() != 40) {
						pCotizante.registrarErrores(CodigoError.PRIMER_NOMBRE_IGUAL_DOBLE_LINEA, "2-13",
								linea.getPrimerNombre(), linea);
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Si es un cotizante con doble linea, debe estar diligenciado el segundo
	 * nombre. No debe tener la novedad de 'ingreso' y 'retiro', no puede
	 * aparecer una novedad de "cambio de primer nombre" en la segunda linea.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarSegundoNombreDobleLinea(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// Debe repetirse en todas las lineas
			if (pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 0) {
				for (LineaRegistroTipo2 lineaReg2 : pCotizante.getListaRegistro2()) {
					if (!lineaReg2.getSegundoNombre().equals(linea.getSegundoNombre())
							&& lineaReg2.getTipoCotizante() != 40) {
						pCotizante.registrarErrores(CodigoError.SEGUNDO_NOMBRE_IGUAL_DOBLE_LINEA, "2-14",
								lineaReg2.getSegundoNombre(), linea);
						return;
					}
				}
			}
			// El segundo nombre no puede tener caracteres especiales
			Matcher m = pattern.matcher(linea.getSegundoNombre());
			// An empty second name is allowed here, because the pattern would otherwise reject it.
			if (!linea.getSegundoNombre().equals("") && !m.matches()) {
				pCotizante.registrarErrores(CodigoError.NOMBRES_CARACTERES_ESPECIALES, "Segundo Nombre", "2-14",
						linea.getSegundoNombre().trim(), pCotizante.getLineaTipoRegistro2());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Si es un cotizante con doble linea, debe estar diligenciado el primer
	 * apellido. No debe tener la novedad de 'ingreso' y 'retiro', no puede
	 * aparecer una novedad de "cambio de primer nombre" en la segunda linea.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarPrimerApellidoDobleLinea(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// Stops at the first line whose first surname differs, ignoring type 40 lines; unlike
			// the second-surname check, no character check follows.
			if (pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 0) {
				for (LineaRegistroTipo2 lineaReg2 : pCotizante.getListaRegistro2()) {
					if (!lineaReg2.getPrimerApellido().equals(linea.getPrimerApellido())
							&& lineaReg2.getTipoCotizante() != 40) {
						pCotizante.registrarErrores(CodigoError.PRIMER_APELLIDO_IGUAL_DOBLE_LINEA, "2-11",
								lineaReg2.getPrimerApellido(), linea);
						break;
					}
				}

			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Un cotizante extranjero no puede ser reportado como colombiano en el
	 * exterior
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarTipoDocumentoVsNovedadColombianoExterior(Cotizante pCotizante) {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// Reports a foreign document type combined with the resident-abroad flag, using the
			// flag's raw text as the value.
			if (Utilidades.istipoDocumentoExtranjero(linea.getTipoDocumento())) {
				if (linea.isColombianoResideExterior()) {
					pCotizante.registrarErrores(CodigoError.EXTRANJERO_TIPO_DOCUMENTO_APORTANTE, "2-3",
							linea.getColombianoResideExterior(), linea);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Si es un cotizante con doble linea, debe estar diligenciado el segundo
	 * apellido. No debe tener la novedad de 'ingreso' y 'retiro', no puede
	 * aparecer una novedad de "cambio de primer nombre" en la segunda linea.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarSegundoApellidoDobleLinea(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// Debe repetirse en todas las lineas
			if (pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 0) {
				for (LineaRegistroTipo2 lineaReg2 : pCotizante.getListaRegistro2()) {
					// As with the second name, the first mismatch ends the method before the
					// character check.
					if (!lineaReg2.getSegundoApellido().equals(linea.getSegundoApellido())
							&& lineaReg2.getTipoCotizante() != 40) {
						pCotizante.registrarErrores(CodigoError.SEGUNDO_APELLIDO_IGUAL_DOBLE_LINEA, "2-12",
								lineaReg2.getSegundoApellido(), linea);
						return;
					}
				}
			}
			// El segundo apellido no puede tener caracteres especiales
			Matcher m = pattern.matcher(linea.getSegundoApellido());
			// An empty second surname passes; otherwise it must match the letters-and-spaces
			// pattern.
			if (!linea.getSegundoApellido().equals("") && !m.matches()) {
				pCotizante.registrarErrores(CodigoError.NOMBRES_CARACTERES_ESPECIALES, "Segundo Apellido", "2-12",
						linea.getSegundoApellido().trim(), pCotizante.getLineaTipoRegistro2());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Los campos de CCF, EPS, AFP y ARL deben ser iguales en todas las lineas
	 * de un mismo cotizante.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarEntidadesRepetidos(Cotizante pCotizante) throws Exception {
		try {
			// Walks the lines in order and keeps the first code seen per subsystem as the
			// reference; a later line is compared against it and the reference is replaced when it
			// is still empty, a SIN placeholder, or equal to the line's value.
			if (pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 0) {
				String codigoCCF = "";
				String codigoEPS = "";
				String codigoAFP = "";
				String codigoARL = "";
				for (int i = 0; i < pCotizante.getListaRegistro2().size(); i++) {
					LineaRegistroTipo2 linea = pCotizante.getListaRegistro2().get(i);

					// Si el cotizante tipo 19 viene otras linea, basta con que
					// el EPS sea igual en todas las lineas. En el resto de los
					// campos se ignoran las diferencias encontradas
					if (linea.isTipoCotizanteIncluido(19)) {
						// Example: EPS codes "E1" then "E2" set the reference to "E1" and report
						// "E2"; with "SINEPS" then "E2" the reference simply becomes "E2" and
						// nothing is reported.
						if (!codigoEPS.equals("") && !codigoEPS.equals("SINEPS") && !codigoEPS.equals(linea.getEps())) {
							// In planilla N an empty value on a later line is not a mismatch; in
							// other planillas any differing value counts unless it is a SIN
							// placeholder.
							if ((!pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N")
									|| !linea.getEps().equals(""))) {
								if (!linea.getEps().equals("SINEPS")) {
									pCotizante.registrarErrores(CodigoError.CODIGO_EPS_DOBLE_LINEA, "2-33",
											linea.getEps(), linea);
								}
							}
						} else {
							codigoEPS = linea.getEps();
						}
					} else {
						if (!codigoCCF.equals("") && !codigoCCF.equals("SINCCF") && !codigoCCF.equals(linea.getCcf())) {
							if ((!pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N")
									|| !linea.getCcf().equals(""))) {
								// A differing CCF is tolerated when the cotizante has an entry
								// (ING) or withdrawal (RET) novelty, since the fund may change
								// with it.
								if (!linea.getCcf().equals("SINCCF") && !pCotizante.isIng() && !pCotizante.isRet()) {
									pCotizante.registrarErrores(CodigoError.CODIGO_CCF_DOBLE_LINEA, "2-35",
											linea.getCcf(), linea);
								}
							}
						} else {
							codigoCCF = linea.getCcf();
						}

						if (!codigoEPS.equals("") && !codigoEPS.equals("SINEPS") && !codigoEPS.equals(linea.getEps())) {
							if ((!pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N")
									|| !linea.getEps().equals(""))) {
								if (!linea.getEps().equals("SINEPS")) {
									pCotizante.registrarErrores(CodigoError.CODIGO_EPS_DOBLE_LINEA, "2-33",
											linea.getEps(), linea);
								}
							}
						} else {
							codigoEPS = linea.getEps();
						}
						if (!codigoAFP.equals("") && !codigoAFP.equals("SINAFP") && !codigoAFP.equals(linea.getAfp())) {
							if ((!pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N")
									|| !linea.getAfp().equals(""))) {
								if (!linea.getAfp().equals("SINAFP")) {
									pCotizante.registrarErrores(CodigoError.CODIGO_AFP_DOBLE_LINEA, "2-31",
											linea.getAfp(), linea);
								}
							}
						} else {
							codigoAFP = linea.getAfp();
						}
						// The ARL reference is replaced only while it is empty, so a first
						// "SINARP" stays as the reference; a later "SINARP" line is not reported.
						if (!codigoARL.equals("") && !codigoARL.equals(linea.getCodigoARLResolucion2087())) {
							if ((!pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N")
									|| !linea.getCodigoARLResolucion2087().equals(""))) {
								if (!linea.getCodigoARLResolucion2087().equals("SINARP")) {
									pCotizante.registrarErrores(CodigoError.CODIGO_AFP_DOBLE_LINEA, "2-75",
											linea.getCodigoARLResolucion2087(), linea);
								}
							}
						} else {
							codigoARL = linea.getCodigoARLResolucion2087();
						}
					}

				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que se encarga se validar el campo departamento en el detalle de
	 * un empleado.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarDepartamento(Cotizante pCotizante) throws Exception {
		try {
			String departamentoArchivo = pCotizante.getLineaTipoRegistro2().getDepartamento();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			ConcurrentHashMap<Integer, Integer> departamentos = ConfiguracionesHelper.getMapaDepartamentos();
			// A department that is not numeric parses as 0 and therefore fails the catalogue test
			// below unless the cotizante resides abroad.
			int departamento = 0;
			try {
				departamento = Integer.parseInt(departamentoArchivo);
			} catch (NumberFormatException e) {
			}
			// By operator precedence this reads (numeric, non-zero and in the catalogue) or
			// resides abroad; residents abroad pass whatever the department text is.
			if (departamento != 0 && departamentos.get(departamento) != null
					|| pCotizante.getLineaTipoRegistro2().isColombianoResideExterior()) {
				// In planilla I, for a cotizante not marked "X" as resident abroad, the department
				// must equal the aportante's; a mismatch returns before the line comparison.
				if (encabezado.getTipoPlanilla().equals("I") && !linea.getColombianoResideExterior().equals("X")) {
					if (encabezado.getRegistroAportante().getDepartamento() != Integer
							.valueOf(linea.getDepartamento())) {
						pCotizante.registrarErrores(CodigoError.DEPARTAMENTO_INDEPENDIENTES, "2-9",
								linea.getDepartamento(), linea,
								String.valueOf(encabezado.getRegistroAportante().getDepartamento()));
						return;
					}
				}
				if (pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 0) {
					if (!pCotizante.getLineaTipoRegistro2().isColombianoResideExterior()) {
						for (LineaRegistroTipo2 l : pCotizante.getListaRegistro2()) {
							// Other lines are compared numerically, so "05" and "5" both give 5
							// and match; an empty department counts as 0, and non-numeric text
							// would throw NumberFormatException out of the method.
							int departamentoLinea = l.getDepartamento().equals("") ? 0
									: Integer.parseInt(l.getDepartamento());
							if (departamentoLinea != departamento) {
								pCotizante.registrarErrores(CodigoError.DEPARTAMENTO_4, "Departamento", "2-9",
										departamentoLinea + "", pCotizante.getLineaTipoRegistro2());
								break;
							}
						}
					}
				}
			} else {
				pCotizante.registrarErrores(CodigoError.DEPARTAMENTO_2, "2-9", departamentoArchivo,
						pCotizante.getLineaTipoRegistro2());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/***
	 * Realiza la validacion de que el campo de municipio sea diferente de cero
	 * cuando el trabajador no es extranjero
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarMunicipio(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			ConcurrentHashMap<String, Integer> municipios = ConfiguracionesHelper.getMapaMunicipios();
			// The catalogue key is the department with leading zeros removed, a dash and the
			// municipality, e.g. "05" and 1 give "5-1". It is computed before the abroad test, so
			// a non-numeric department throws even for residents abroad.
			boolean existeMunicipio = (pCotizante.getLineaTipoRegistro2().getDepartamento() != null)
					&& (!pCotizante.getLineaTipoRegistro2().getDepartamento().equals(""))
					&& (municipios.get(Integer.parseInt(pCotizante.getLineaTipoRegistro2().getDepartamento()) + "-"
							+ pCotizante.getLineaTipoRegistro2().getMunicipio()) != null);
			// Residents abroad skip the existence check; everyone else needs a non-zero
			// municipality found under the line's department.
			if ((!pCotizante.getLineaTipoRegistro2().isColombianoResideExterior())) {
				if (pCotizante.getLineaTipoRegistro2().getMunicipio() == 0 || (!existeMunicipio)) {
					pCotizante.registrarErrores(CodigoError.MUNICIPIO_2, "Municipio", "2-10",
							pCotizante.getLineaTipoRegistro2().getMunicipio() + "",
							pCotizante.getLineaTipoRegistro2());
					return;
				}
			}
			if (encabezado.getTipoPlanilla().equals("I") && !linea.getColombianoResideExterior().equals("X")) {
				if (encabezado.getRegistroAportante().getMunicipio() != Integer.valueOf(linea.getMunicipio())) {
					pCotizante.registrarErrores(CodigoError.MUNICIPIO_INDEPENDIENTES, "Municipio", "2-10",
							pCotizante.getLineaTipoRegistro2().getMunicipio() + "", linea,
							String.valueOf(encabezado.getRegistroAportante().getMunicipio()));
					return;
				}
			}
			if (pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 0) {
				if (!pCotizante.getLineaTipoRegistro2().isColombianoResideExterior()) {
					// Stops at the first other line whose municipality differs; the error reuses
					// DEPARTAMENTO_4 with the field named "Municipio".
					for (LineaRegistroTipo2 l : pCotizante.getListaRegistro2()) {
						if (l.getMunicipio() != pCotizante.getLineaTipoRegistro2().getMunicipio()) {
							pCotizante.registrarErrores(CodigoError.DEPARTAMENTO_4, "Municipio", "2-10",
									pCotizante.getLineaTipoRegistro2().getMunicipio() + "",
									pCotizante.getLineaTipoRegistro2());
							break;
						}
					}

				}
			}
		} catch (Exception e) {
			throw e;
		}

	}

	/***
	 * Metodo para validar que el campo de primer apellido este diligenciado
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarPrimerApellido(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// An empty surname also fails the pattern below, so it receives both the missing-value
			// and the special-character error.
			if (linea.getPrimerApellido().equals(""))
				pCotizante.registrarErrores(CodigoError.PRIMER_APELLIDO_1, "2-11", linea.getPrimerApellido().trim(),
						pCotizante.getLineaTipoRegistro2());

			Matcher m = pattern.matcher(linea.getPrimerApellido());
			if (!m.matches()) {
				pCotizante.registrarErrores(CodigoError.NOMBRES_CARACTERES_ESPECIALES, "Primer Apellido", "2-11",
						linea.getPrimerApellido().trim(), pCotizante.getLineaTipoRegistro2());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/***
	 * Metodo para validar que el campo de primer nombre este diligenciado
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarPrimerNombre(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			if (linea.getPrimerNombre().equals("")) {
				pCotizante.registrarErrores(CodigoError.PRIMER_NOMBRE_1, "2-13", linea.getPrimerNombre().trim(),
						pCotizante.getLineaTipoRegistro2());
			} else {
				// A first name containing a space is reported, with the first word offered as the
				// expected value: "JUAN CARLOS" suggests "JUAN", while "JUAN " splits into a
				// single token and suggests an empty string.
				if (linea.getPrimerNombre().indexOf(" ") != -1) {
					String primerNombre = "";
					if ((linea.getPrimerNombre().indexOf(" ") != -1)
							&& (linea.getPrimerNombre().split(" ").length > 1)) {
						primerNombre = linea.getPrimerNombre().split(" ")[0];
					}

					pCotizante.registrarErrores(CodigoError.PRIMER_NOMBRE_4, "2-13",
							linea.getPrimerNombre().trim(), pCotizante.getLineaTipoRegistro2(), primerNombre);
				}
			}
			// Runs after either branch, so an empty first name also gets the special-character
			// error.
			Matcher m = pattern.matcher(linea.getPrimerNombre());
			if (!m.matches()) {
				pCotizante.registrarErrores(CodigoError.NOMBRES_CARACTERES_ESPECIALES, "Primer Nombre", "2-13",
						linea.getPrimerNombre().trim(), pCotizante.getLineaTipoRegistro2());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que se encarga de realizar la validacion del valor UPC
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarUPCAdicional(Cotizante pCotizante) throws Exception {
		try {
			String identificadorCampo = "2-56";
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			long upcAdicional = linea.getValorUPCAdicional();

			// Skips the whole UPC check when cotizante type (2-5) or EPS (2-33) were already
			// marked wrong, since the rules below depend on both.
			if (linea.isCampoErrado("2-5") || linea.isCampoErrado("2-33")) {
				return;
			}

			int tipoCotizante = linea.getTipoCotizante();

			// Type 40 lines carry a UPC beneficiary; each failing step returns, so at most one
			// error is registered per line.
			if (tipoCotizante == 40) {
				if (linea.getTipoDocumentoBeneficiarioUPC() == null
						|| linea.getTipoDocumentoBeneficiarioUPC().trim().length() == 0) {
					// Beneficiary document type is mandatory and must be a valid UPC
					// identification type before the number is looked at.
					pCotizante.registrarErrores(CodigoError.UPC_ADICIONAL_5, "2-3A",
							linea.getTipoDocumentoBeneficiarioUPC(), pCotizante.getLineaTipoRegistro2());
					return;
				}
				String error = TiposDocumentoUtil
						.esTipoIdentificacionEmpleadoUPCValido(linea.getTipoDocumentoBeneficiarioUPC());
				if (error != null && !error.equals("")) {
					pCotizante.registrarErrores(CodigoError.ERROR_DOCUMENTO, error, "2-3A",
							linea.getNumeroDocumentoBeneficiarioUPC(), linea);
					return;
				}
				if (linea.getNumeroDocumentoBeneficiarioUPC() == null
						|| linea.getNumeroDocumentoBeneficiarioUPC().trim().length() == 0) {
					pCotizante.registrarErrores(CodigoError.UPC_ADICIONAL_5, "2-4A",
							linea.getNumeroDocumentoBeneficiarioUPC(), pCotizante.getLineaTipoRegistro2());
					return;
				}
				String error1 = TiposDocumentoUtil.esNumeroIdentificacionEmpleadoValido(
						linea.getTipoDocumentoBeneficiarioUPC(), linea.getNumeroDocumentoBeneficiarioUPC());
				if (error1 != null && !error1.equals("")) {
					pCotizante.registrarErrores(CodigoError.ERROR_DOCUMENTO, error1, "2-4A",
							linea.getTipoDocumentoBeneficiarioUPC(), linea);
					return;
				}
				// A type 40 line must carry a non-zero additional UPC value.
				if (linea.getValorUPCAdicional() == 0) {
					pCotizante.registrarErrores(CodigoError.UPC_ADICIONAL_3, identificadorCampo,
							linea.getValorUPCAdicional() + "", pCotizante.getLineaTipoRegistro2());
					return;
				}
				int anoGeneracionSalud = encabezado.getAnnoPeriodoSalud();
				int mesGeneracionSalud = encabezado.getMesPeriodoSalud();

				// The value is checked against the UPC table for the line's department and
				// municipality and the health period only when getBduaLiquidacionUpc is 0.
				if (linea.getBduaLiquidacionUpc() == 0) {
					String rtaValidacion = ValidadorValorUPC.validar(linea.getDepartamento() + "",
							linea.getMunicipio() + "", anoGeneracionSalud, mesGeneracionSalud, upcAdicional);

					// The validator returns the text "true" on success, otherwise a
					// comma-separated list of expected values.
					if (!rtaValidacion.equals("true")) {
						String[] valoresEsperados = rtaValidacion.split(",");
						String valor = "";
						// The list is rebuilt with a trailing comma, e.g. "a,b" becomes "a,b,",
						// and passed as the expected value.
						for (int i = 0; i < valoresEsperados.length; i++) {
							valor = valor + valoresEsperados[i] + ",";
						}
						pCotizante.registrarErrores(CodigoError.UPC_ADICIONAL_6, identificadorCampo,
								upcAdicional + "", pCotizante.getLineaTipoRegistro2(), valor);
						return;
					}
				}
				if (upcAdicional == 0) {
					pCotizante.registrarErrores(CodigoError.UPC_ADICIONAL_3, identificadorCampo, upcAdicional + "",
							pCotizante.getLineaTipoRegistro2());
					return;
				}
			} else {
				// Any other cotizante type must report zero additional UPC, with "0" as the
				// expected value, and must leave both beneficiary document fields blank.
				if (tipoCotizante != 40 && upcAdicional != 0) {
					pCotizante.registrarErrores(CodigoError.UPC_COTIZACION_CERO, identificadorCampo, upcAdicional + "",
							pCotizante.getLineaTipoRegistro2(), "0");
					return;
				}

				if (linea.getTipoDocumentoBeneficiarioUPC() != null
						&& linea.getTipoDocumentoBeneficiarioUPC().trim().length() != 0) {
					pCotizante.registrarErrores(CodigoError.UPC_ADICIONAL_7, identificadorCampo, upcAdicional + "",
							pCotizante.getLineaTipoRegistro2());
					return;
				}
				if (linea.getNumeroDocumentoBeneficiarioUPC() != null
						&& linea.getNumeroDocumentoBeneficiarioUPC().trim().length() != 0) {
					pCotizante.registrarErrores(CodigoError.UPC_ADICIONAL_7, identificadorCampo, upcAdicional + "",
							pCotizante.getLineaTipoRegistro2());
					return;
				}
			}
			// Reached with a non-zero UPC value only for type 40, because the other branch returns
			// on any non-zero value; a UPC without an EPS ("SINEPS") is rejected.
			if (upcAdicional != 0) {
				if (linea.getEps().equals("SINEPS")) {
					pCotizante.registrarErrores(CodigoError.UPC_ADICIONAL_4, identificadorCampo, upcAdicional + "",
							pCotizante.getLineaTipoRegistro2(), "0");
					return;
				}
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que realiza la validacion del campo Centro de trabajo.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarCentroTrabajo(Cotizante pCotizante) throws Exception {
		pCotizante.getLineaTipoRegistro1().getRegistroAportante();
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		String identificadorCampo = "2-62";

		try {
			// Enters the first branch when ARL days and IBC are non-zero, the line is not an
			// additive correction ('A'), and it is not the case that the header has "SINARP" while
			// the line's ARL code is empty.
			if ((linea.getDiasArp() != 0 && linea.getIbcArp() != 0
					&& pCotizante.getLineaTipoRegistro2().getCorrecciones() != 'A')
					&& !(pCotizante.getLineaTipoRegistro1().getCodigoARP().equals("SINARP")
							&& pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087().equals(""))) {
				// Such a line must name a work centre (code other than 0) unless one of its
				// novelties affects the ARL contribution.
				if (pCotizante.getLineaTipoRegistro2().getCodigoCT() == 0 && !linea.novedadAfectaAporteARL()) {
					pCotizante.registrarErrores(CodigoError.CENTRO_TRABAJO_4, identificadorCampo,
							linea.getCodigoCT() + "", pCotizante.getLineaTipoRegistro2());
					return;
				}
			} else {
				// Otherwise, a cotizante who does not contribute to occupational risks may not
				// report a work centre; the expected value sent is Constantes.CERO.
				if (!ValidadorCotizanteSubsistema.cotizanteAportaRiesgos(pCotizante)) {
					// El cotizante no debe reportar centro de trabajo
					if (linea.getCodigoCT() > 0) {
						pCotizante.registrarErrores(CodigoError.CENTRO_TRAB_NO_OBLIGATORIO, identificadorCampo,
								linea.getCodigoCT() + "", pCotizante.getLineaTipoRegistro2(), Constantes.CERO + "");
						return;
					}

				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que realiza la validacion del campo horas laboradas.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarHorasLaboradas(Cotizante pCotizante) throws Exception {

		String identificadorCampo = "2-94";
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		try {

			HorasEvaluator horasEvaluator = HorasEvaluator.getInstance();

			int horasLaboradas = linea.getNumeroHorasLaboradas();
			int tipoCotizante = linea.getTipoCotizante();

			boolean aportaParafiscales = true;
			// Las horas se validan con el parámetro en "true" (ni "false" ni vacío); si no, no se
			// registra ningún error de horas. Sin la llave, equals sobre null lanza la excepción.
			boolean validacionRes5858 = (!((String) ParametrosInterssi.getMapaParametros().get("validacionRes5858"))
					.equals("false") && !((String) ParametrosInterssi.getMapaParametros().get("validacionRes5858"))
					.equals("")) ? true : false;
			// Parafiscal contribution is assumed only when the cooperative exemption map holds "S"
			// for the aportante's document; a missing entry gives false.
			String aporte = ConfiguracionesHelper.getMapaCooperativasExentas()
					.get(pCotizante.getLineaTipoRegistro1().getNumeroDocumento());
			aportaParafiscales = aporte != null && aporte.equals("S");

			// The evaluator's message is computed up front but used only in the final branch.
			String error = horasEvaluator.validarNumeroHorasLaboradasCargue(horasLaboradas, tipoCotizante,
					aportaParafiscales);
			// For SLN, IGE, LMA or VAC novelties, for an IRP of 30 days, or for a non-zero IRP
			// with pension days other than 30 (e.g. IRP 10 with 20 pension days), hours must be
			// zero; IRP 10 with 30 pension days goes to the evaluator instead.
			if (linea.isSLN() || linea.isIge() || linea.isLma() || linea.isVac()
					|| (linea.getIrp() != 0 && (linea.getIrp() == 30 || linea.getDiasAfp() != 30))
					|| !validacionRes5858) {
				// With the parameter off, this branch is taken and registers nothing.
				if (linea.getNumeroHorasLaboradas() > 0 && validacionRes5858) {
					pCotizante.registrarErrores(CodigoError.NUMERO_HORAS_LABORADAS_4, "", identificadorCampo,
							linea.getNumeroHorasLaboradas() + "", linea);
				}
			} else if (error != null && !error.equals("")) {
				pCotizante.registrarErrores(CodigoError.ERROR, error, identificadorCampo,
						linea.getNumeroHorasLaboradas() + "", linea);
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida que el cotizante 59 no sea reportado como colombiano
	 * residente en el exterior.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarFechaRadicacionExt(Cotizante pCotizante) {

		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

		try {
			int tipoCotizante = linea.getTipoCotizante();
			// Type 59 cotizantes cannot carry the resident-abroad flag; the error is filed on
			// field 2-5.
			if (tipoCotizante == 59) {
				// Colombiano residente en el exterior
				if (linea.isColombianoResideExterior()) {
					pCotizante.registrarErrores(CodigoError.TIPO_COTIZANTE_VS_NOVEDAD_COLOMBIANO, "", "2-5",
							linea.getTipoCotizante() + "", linea);
					return;
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que se encarga de validar que el nit del aportante para el
	 * cotizante 58 sea valido
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarNitCot58(Cotizante pCotizante) {
		// For cotizante 58 the aportante's document number in the header must appear in the
		// configured map; the error names header field 1-6 and is attached to the header line.
		if (pCotizante.getLineaTipoRegistro2().getTipoCotizante() == 58) {
			String identificadorCampo = "1-6";
			LineaRegistroTipo1 linea = pCotizante.getLineaTipoRegistro1();
			ConcurrentHashMap<String, String> nitsCot58 = ConfiguracionesHelper.getMapaNitsCot58();
			if (nitsCot58.get(pCotizante.getLineaTipoRegistro1().getNumeroDocumento()) == null) {
				pCotizante.registrarErrores(CodigoError.COTIZANTE_58_INVALIDO, "Nit Aportante", identificadorCampo,
						pCotizante.getLineaTipoRegistro1().getNumeroDocumento(), linea);
				return;
			}
		}
	}

	/**
	 * Metodo que realiza la comparacion de los valores planos para validar que
	 * existen diferencias.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarDiferenciaEnValores(Cotizante pCotizante) {
		LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
		LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
		LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

		// Outside the novelties-omitted finality, a correction whose totals of A lines and C lines
		// match in days, IBC, rates and UPC for every subsystem, with no novelty differences,
		// changes nothing and is reported as VALORES_DIFERENTES.
		if (!encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)) {
			// No es una correccion de novedades omitidas
			if ((totalLineasA.getDiasAfp() == totalLineasC.getDiasAfp())
					&& (totalLineasA.getDiasEps() == totalLineasC.getDiasEps())
					&& (totalLineasA.getDiasArp() == totalLineasC.getDiasArp())
					&& (totalLineasA.getDiasccf() == totalLineasC.getDiasccf())
					&& (totalLineasA.getIbcEps() == totalLineasC.getIbcEps())
					&& (totalLineasA.getIbcAfp() == totalLineasC.getIbcAfp())
					&& (totalLineasA.getIbcArp() == totalLineasC.getIbcArp())
					&& (totalLineasA.getIbcCcf() == totalLineasC.getIbcCcf())
					&& (totalLineasA.getIbcOtrosParafiscales() == totalLineasC.getIbcOtrosParafiscales())
					&& !pCotizante.isDiferenciasNovedadesAC()
					&& (totalLineasA.getIbcOtrosParafiscales() == totalLineasC.getIbcOtrosParafiscales())
					&& (totalLineasA.getTarifaAfp() == totalLineasC.getTarifaAfp())
					&& (totalLineasA.getTarifaEps() == totalLineasC.getTarifaEps())
					&& (totalLineasA.getTarifaArp() == totalLineasC.getTarifaArp())
					&& (totalLineasA.getTarifaCCF() == totalLineasC.getTarifaCCF())
					&& (totalLineasA.getValorUPCAdicional() == totalLineasC.getValorUPCAdicional())) {
				pCotizante.registrarErrores(CodigoError.VALORES_DIFERENTES, "2-5", "", linea2, "");
			}
		}
	}

	/**
	 * Checks the risk class for independent cotizant types who contribute to occupational risks;
	 * non-independent types and non-contributors get no error here.
	 */
	public void validarClaseRiesgo(Cotizante pCotizante) {
		LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
		LineaRegistroTipo1 linea1 = pCotizante.getLineaTipoRegistro1();
		if (ValidadorCotizanteSubsistema.getCotizantesIndependientes().contains(linea2.getTipoCotizante())) {
			if (ValidadorCotizanteSubsistema.cotizanteAportaRiesgos(pCotizante)) {
				// A blank class is an error only when the line pays ARL, i.e. ARL days and IBC
				// both above zero.
				if ((linea2.getClaseRiesgoResolucion2087() == null
						|| linea2.getClaseRiesgoResolucion2087().trim().equals(""))
						&& (linea2.getDiasArp() > 0 && linea2.getIbcArp() > 0)) {
					pCotizante.registrarErrores(CodigoError.CLASE_RIESGO_INVALIDO, "2-76", "", linea2);
				} else if ((linea1.getTipoPlanilla().equals(TipoPlanilla.INDEPENDIENTES.getValor())
						|| (linea1.getTipoPlanilla().equals(TipoPlanilla.CORRECCION.getValor())
								&& linea2.getTipoDocumento().equals(linea1.getTipoDocumento())
								&& linea2.getNumeroDocumento().equals(linea1.getNumeroDocumento())))
						&& Arrays.asList("4", "5").contains(linea2.getClaseRiesgoResolucion2087())
						&& linea2.getTipoCotizante() != 57) {
					pCotizante.registrarErrores(CodigoError.PLANILLA_I_CLASE_RIESGO_NO_VALIDA, "2-76", "", linea2);
				}
			}
		}

	}

	/***
	 * Metodo para validar las coherencia entre el tipo de planilla y el tipo de
	 * cotizante
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarTipoCotizante(Cotizante pCotizante) throws Exception {
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		RegistroAportante registro = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		try {
			int tipoAportante = registro.getTipoAportante();

			// When the header has no file type, the aportante type is converted with
			// convertirActivos before the coherence lookup.
			if (encabezado.getTipoArchivo() == null) {
				tipoAportante = TipoAportanteUtil.convertirActivos(registro.getTipoAportante());
			}
			ValidadorActivosService service = ConfiguracionesHelper.getService();

			// Five coherence rules are asked of the service, each pairing two fields and dated by
			// the pension period: cotizante type with subtype, with the resident-abroad flag, with
			// the foreign not-obliged flag, with the planilla type and with the aportante type;
			// flags are sent as "X" or a space.
			Collection<ErrorValidacion> erroresValidatorP = service.validarCoherencia("TIPO_COTIZANTE",
					linea.getTipoCotizanteFormato(), "SUBTIPO_COTIZANTE", linea.getSubTipoCotizanteFormato(),
					encabezado.getFechaPeriodoPension());
			Collection<ErrorValidacion> erroresValidatorP3 = service.validarCoherencia("TIPO_COTIZANTE",
					linea.getTipoCotizanteFormato(), "RESIDENTE_EXTERIOR",
					linea.isColombianoResideExterior() ? "X" : " ", encabezado.getFechaPeriodoPension());
			Collection<ErrorValidacion> erroresValidatorP4 = service.validarCoherencia("TIPO_COTIZANTE",
					linea.getTipoCotizanteFormato(), "EXTRANJERO_NO_PENSION",
					linea.isExtranjeroNoObligadoCotizar() ? "X" : " ", encabezado.getFechaPeriodoPension());
			Collection<ErrorValidacion> erroresValidatorP5 = service.validarCoherencia("TIPO_PLANILLA",
					encabezado.getTipoPlanilla(), "TIPO_COTIZANTE", linea.getTipoCotizanteFormato(),
					encabezado.getFechaPeriodoPension());
			Collection<ErrorValidacion> erroresValidatorP6 = service.validarCoherencia("TIPO_COTIZANTE",
					linea.getTipoCotizanteFormato(), "TIPO_APORTANTE", Integer.toString(tipoAportante),
					encabezado.getFechaPeriodoPension());
			// The four later results are merged into the first returned collection, so each rule
			// violation becomes one TIPO_COTIZANTE_PLANILLA error carrying the service's message.
			erroresValidatorP.addAll(erroresValidatorP3);
			erroresValidatorP.addAll(erroresValidatorP4);
			erroresValidatorP.addAll(erroresValidatorP5);
			erroresValidatorP.addAll(erroresValidatorP6);
			if (erroresValidatorP != null && erroresValidatorP.size() > 0) {
				for (ErrorValidacion error : erroresValidatorP) {
					pCotizante.registrarErrores(CodigoError.TIPO_COTIZANTE_PLANILLA, error.getMensaje(), "2-5",
							linea.getTipoCotizanteFormato(), linea);
				}
			}
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Metodo que se encarga de validar el campo de Indicador Tarifa Especial
	 * para Pensiones del archivo plano
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarIndicadorTarifaEspecial(Cotizante pCotizante) {
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		int indicadorTarifaEspecial = 0;
		// A blank indicator counts as 0; non-numeric text makes parseInt throw
		// NumberFormatException out of the method.
		indicadorTarifaEspecial = (linea.getIndicadorTarifaPensiones() != null
				&& !linea.getIndicadorTarifaPensiones().equals("")) ? Integer
				.parseInt(linea.getIndicadorTarifaPensiones()) : 0;
		List<Integer> ltsIndicadoresValidos = new ArrayList<>();
		// The valid indicators depend on the non-health (pension) period and on cotizante type and
		// subtype.
		YearMonth periodoPension = YearMonth.of(encabezado.getAnnoPeriodoNOSalud(),
				encabezado.getMesPeriodoNOSalud());
		Integer tipoCotizante = linea.getTipoCotizante();
		Integer subTipoCotizante = linea.getSubTipoCotizante();
		ltsIndicadoresValidos = ValidadorIndicadorTarifaEspecial.validarIndicadorCotizante(periodoPension,
				tipoCotizante, subTipoCotizante);

		// Example: AFP "SINAFP" with indicator "1" leaves only 0 in the list, so the indicator is
		// reported on field 2-77.
		if (linea.getAfp().equals("") || linea.getAfp().equals("SINAFP")) {
			ltsIndicadoresValidos.clear();
			// Sin AFP el unico indicador valido es 0
			Collections.addAll(ltsIndicadoresValidos, 0);
		}
		if (ltsIndicadoresValidos.contains(indicadorTarifaEspecial) == false) {
			pCotizante.registrarErrores(CodigoError.CAMPO_INDICADOR_INVALIDO, "Indicador Tarifa Especial", "2-77",
					linea.getIndicadorTarifaPensiones(), linea);
		}
	}

	/**
	 * Valida que en la planilla I el departamento del detalle coincida con el
	 * departamento del aportante.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarDetalleVsEncabezadoDepartamento(Cotizante pCotizante) throws Exception {
		try {
			pCotizante.getLineaTipoRegistro2().getDepartamento();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			// Same rule as inside validarDepartamento, but reported with CODIGO_DEPARTAMENTO_3 on
			// header field 1-23, with the aportante's department as expected value.
			if (encabezado.getTipoPlanilla().equals("I") && !linea.getColombianoResideExterior().equals("X")) {
				if (encabezado.getRegistroAportante().getDepartamento() != Integer.valueOf(linea.getDepartamento())) {
					pCotizante.registrarErrores(CodigoError.CODIGO_DEPARTAMENTO_3, "1-23",
							linea.getDepartamento(), linea,
							String.valueOf(encabezado.getRegistroAportante().getDepartamento()));
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Considera posibles cambios en el tipo de cotizante cuando la planilla es
	 * "N"
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarCambioTipoCotizantePlanillaN(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// Needs at least two lines; it flags a C line with cotizante 57 when any line of the
			// cotizante is an A line with cotizante 3.
			if (pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 1) {
				boolean present = pCotizante.getListaRegistro2().stream()
						.filter(f -> f.getCorrecciones() == 'A' && f.getTipoCotizante() == 3
								&& linea.getCorrecciones() == 'C' && linea.getTipoCotizante() == 57)
						.findAny().isPresent();
				if (present) {
					pCotizante.registrarErrores(CodigoError.ERROR_CAMBIO_COTIZANTE, "2-5", linea.getTipoCotizante()+"", linea);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	
	/**
	 * Considera posibles cambios en el tipo de cotizante entre las lineas del
	 * cotizante
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarCambioTipoCotizante(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			char lineaTipoA = 'A';
			// Only the listed cotizant types are checked for a type change between lines.
			List<Integer> lstTipoCotizantes = Arrays.asList(3,4,16,33,34,35,36,42,43,52,53,56,57,59,60);
			if(lstTipoCotizantes.contains(linea.getTipoCotizante()) 
					&& pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 1) {
					// A change is found when the current line is not an additive correction and
					// some other non-'A' line carries a different cotizante type.
					boolean present = pCotizante.getListaRegistro2().stream()
							.filter(f -> linea.getCorrecciones() !=  lineaTipoA && f.getCorrecciones() != lineaTipoA 
							&& linea.getTipoCotizante() !=  f.getTipoCotizante())
							.findAny().isPresent();
					if (present) {
						// The reported value is the type of some line that differs from the
						// current one, chosen without regard to its correction flag.
						LineaRegistroTipo2 linea2 = pCotizante.getListaRegistro2().stream()
								.filter(f -> f.getTipoCotizante() != linea.getTipoCotizante())
								.findAny().orElse(null);
						pCotizante.registrarErrores(CodigoError.ERROR_CAMBIO_COTIZANTE_1, linea.getTipoCotizanteFormato(), "2-5", linea2 !=null ? linea2.getTipoCotizante() +"": linea.getTipoCotizante()+"", linea);
					}
				}
			
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Decides which correction finality an uncorrected cotizante needs; the general test runs
	 * first and returns after its error, so the entity test below runs only when the first did not
	 * report.
	 */
	public void validarCorreccionPlanillaN(Cotizante pCotizante) throws Exception {
		LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();

		if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(pCotizante)) {
			if (!pCotizante.getLineaTipoRegistro1().getFinalidadPlanilla()
					.equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)) {
				// No es una correccion de novedades omitidas
				pCotizante.registrarErrores(CodigoError.COTIZANTE_ERROR_CORRECCION_1, linea2.getTipoCotizanteFormato(),
						"2-5", linea2.getTipoCotizanteFormato(), linea2);
				return;
			}
		}
		// Cotizantes whose health entity is uncorrected need a normal correction unless the
		// planilla reports omitted novelties.
		if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(pCotizante, TipoValidacion.ENTIDAD, Subsistema.SALUD)) {
			if (!pCotizante.getLineaTipoRegistro1().getFinalidadPlanilla()
					.equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)) {
				// No es una correccion de novedades omitidas
				// Para cotizantes de entidades activas, DEBE SER UNA CORRECCION
				// NORMAL
				if (!pCotizante.getLineaTipoRegistro1().getFinalidadPlanilla()
						.equals(FinalidadPlanilla.CORRECCION_NORMAL)) {
					pCotizante.registrarErrores(CodigoError.COTIZANTE_ERROR_CORRECCION_2,
							linea2.getTipoCotizanteFormato(), "2-5", linea2.getTipoCotizanteFormato(), linea2);
					return;
				}
			}
		}
	}

	/**
	 * Compares municipality first, then department, of each line with the current one, skipping
	 * lines that show an additional UPC beneficiary, and stops at the first difference.
	 * Departments are compared as text here, so "05" and "5" differ, unlike in
	 * validarDepartamento.
	 */
	public void validarDepartamentoMunicipioLineas(Cotizante pCotizante) {
		try {
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			if (pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 0) {
				for (LineaRegistroTipo2 linea : pCotizante.getListaRegistro2()) {
					if (linea2.getMunicipio() != linea.getMunicipio() && !linea.isMostrarBeneficiarioUPCAdicional()) {
						pCotizante.registrarErrores(CodigoError.MUNICIPIO_LINEA_1, "2-10", linea.getMunicipio() + "",
								linea);
						return;
					} else if (!linea.getDepartamento().equals(linea2.getDepartamento())
							&& !linea.isMostrarBeneficiarioUPCAdicional()) {
						pCotizante.registrarErrores(CodigoError.DEPARTAMENTO_LINEA_1, "2-9", linea.getDepartamento(),
								linea);
						return;
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Valida que exista diferencia en las lineas cuando es planilla N
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarDiferenciasLineaAPlanillaN(Cotizante pCotizante) throws Exception {
		LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
		// The type 2 record structure supplies the field list and positions used for the
		// comparison.
		TipoRegistro tipoRegistro = ConfiguracionesHelper.getMapaTiposRegistro().get(2);
		// The originally paid lines are keyed by document type plus number, the same key shape as
		// the associated-planilla map.
		String key = linea2.getTipoDocumento() + linea2.getNumeroDocumento();
		ConcurrentHashMap<String, List<LineaRegistroTipo2>> planillaPaga = pCotizante.getLineaTipoRegistro1()
				.getMapaLineasPlanillaNPaga();
		// With no paid-planilla data loaded, nothing is compared and no error is registered.
		if (planillaPaga != null && !planillaPaga.isEmpty()) {
			List<LineaRegistroTipo2> lstLineasOriginal = planillaPaga.get(key);
			if (lstLineasOriginal == null || lstLineasOriginal.size() == 0) {
				pCotizante.registrarErrores(CodigoError.PLANILLA_N_EMPLEADO_NO_ENCONTRADO,
						pCotizante.getLineaTipoRegistro1().getNumeroPlanillaAsociada(), "2-4", "", linea2);
				return;
			}

			// Validar si es una correccion aditiva
			if (linea2.getCorrecciones() == 'A' && pCotizante.getListaRegistro2() != null
					&& pCotizante.getListaRegistro2().size() > 0) {

				// Se obtiene las lineas marcadas con A para el cotizante
				List<LineaRegistroTipo2> listLineasA = pCotizante.getListaRegistro2().stream()
						.filter(l -> l.getCorrecciones() == 'A').collect(Collectors.toList());

				// The number of A lines must equal the number of originally paid lines; the error
				// shows the found count and the expected count.
				if (listLineasA.size() != lstLineasOriginal.size()) {
					pCotizante.registrarErrores(CodigoError.PLANILLA_N_CANT_LINEAS_DIF,
							pCotizante.getLineaTipoRegistro1().getNumeroPlanillaAsociada(), "2-4", listLineasA.size()+"",
							linea2, lstLineasOriginal.size() + ",.");
				} else {
					// With a single A line the first original is used; with several a match is
					// searched, and null means no original fits.
					LineaRegistroTipo2 lineaOrigen = encontrarCoincidenciaLinea(pCotizante, lstLineasOriginal,
							listLineasA, tipoRegistro);
					if (lineaOrigen == null) {
						pCotizante.registrarErrores(CodigoError.PLANILLA_N_SIN_COINCIDENCIA,
								pCotizante.getLineaTipoRegistro1().getNumeroPlanillaAsociada(), "2-4", "", linea2);
					} else {

						List<String> lstCamposExcepciones = obtenerCamposExcepciones(pCotizante, lineaOrigen);
						List<String> lstCamposConversion = Arrays.asList("2-9", "2-10");
						// Recorrer los campos de la linea comparando los valores
						// con la linea original
						tipoRegistro.getCampos().forEach(c -> {
							String valorLineaA = linea2.getValorCampo(c.getIdentificador());
							String valorLineaOriginal = lineaOrigen.getValorCampo(c.getIdentificador());
							// Department and municipality on the A line are normalised through
							// Integer.valueOf, e.g. "05" becomes "5", before comparing; a blank
							// value there would throw NumberFormatException.
							if (lstCamposConversion.contains(c.getIdentificador())) {
								valorLineaA = Integer.valueOf(valorLineaA).toString();
							}

							if (!valorLineaA.equals(valorLineaOriginal)
									&& !lstCamposExcepciones.contains(c.getIdentificador())) {
								pCotizante.registrarErrores(CodigoError.PLANILLA_N_DIFERENCIAS, c.getNombreCampo(),
										c.getIdentificador(), valorLineaA, linea2, valorLineaOriginal);
								return;
							}
						});

					}

				}

			}
		}

	}

	/**
	 * Builds the list of fields that may differ from the paid line; sequence, names, document and
	 * a few entity fields are excluded for every cotizante.
	 */
	private List<String> obtenerCamposExcepciones(Cotizante pCotizante, LineaRegistroTipo2 lineaOrigen) {
		LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
		List<String> lstCampos = Arrays.asList("2-2", "2-22", "2-57", "2-59", "2-3", "2-4", "2-13", "2-14", "2-11",
				"2-12", "2-33", "2-31");
		// Copied into an ArrayList because the list from Arrays.asList has a fixed size and add()
		// would throw UnsupportedOperationException.
		List<String> lstCamposExcepciones = new ArrayList<>(lstCampos);
		// Risk fields 2-75 and 2-76 are excluded when the cotizante is not obliged to contribute
		// to ARL for that period and ARL code.
		if (!ValidadorCotizanteSubsistema.cotizanteIndAporteArl(linea2.getTipoCotizante(),
				pCotizante.getLineaTipoRegistro1().getPeriodoNoSalud(), linea2.getCodigoARLResolucion2087())) {
			lstCamposExcepciones.add("2-75");
			lstCamposExcepciones.add("2-76");
		}

		// The beneficiary field 2-3A is excluded for cotizantes without UPC.
		if (!ValidadorCotizanteSubsistema.esCotizanteUPC(pCotizante)) {
			lstCamposExcepciones.add("2-3A");
		}

		// Se verifica si los datos asociados a la EPS son inconsistentes. De ser
		// asi, se excluyen una serie de campos de la comparacion
		boolean errorAporteEps = (lineaOrigen.isAportaEps() && lineaOrigen.getDiasEps() == 0)
				|| (lineaOrigen.isAportaEps() && lineaOrigen.getIbcEps() == 0)
				|| (lineaOrigen.isAportaEps() && lineaOrigen.getTarifaEps() == 0)
				|| (lineaOrigen.isAportaEps() && lineaOrigen.getCotizacionObligatoriaEps() == 0)
				|| (!lineaOrigen.isAportaEps() && lineaOrigen.getDiasEps() > 0)
				|| (!lineaOrigen.isAportaEps() && lineaOrigen.getIbcEps() > 0)
				|| (!lineaOrigen.isAportaEps() && lineaOrigen.getTarifaEps() > 0)
				|| (!lineaOrigen.isAportaEps() && lineaOrigen.getCotizacionObligatoriaEps() > 0)
				|| (lineaOrigen.getDiasEps() > 0 && lineaOrigen.getIbcEps() == 0)
				|| (lineaOrigen.getDiasEps() > 0 && lineaOrigen.getTarifaEps() == 0)
				|| (lineaOrigen.getDiasEps() == 0 && lineaOrigen.getTarifaEps() > 0)
				|| (lineaOrigen.getDiasEps() == 0 && lineaOrigen.getIbcEps() > 0);

		// Inconsistent original EPS data excludes the EPS code and the related EPS value fields
		// from the comparison.
		if (errorAporteEps) {
			lstCamposExcepciones.add("2-33");
			lstCamposExcepciones.add("2-37");
			lstCamposExcepciones.add("2-54");
			lstCamposExcepciones.add("2-43");
			lstCamposExcepciones.add("2-55");
		}
		return lstCamposExcepciones;
	}

	private LineaRegistroTipo2 encontrarCoincidenciaLinea(Cotizante pCotizante,
			List<LineaRegistroTipo2> lstLineasOriginal, List<LineaRegistroTipo2> listLineasA,
			TipoRegistro tipoRegistro) {
		// With a single A line the first original line is returned without any comparison.
		LineaRegistroTipo2 lineaOriginal = lstLineasOriginal.get(0);

		LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
		if (listLineasA.size() > 1) {
			// Novelty text is cut from the line's fixed-width toString by field positions: from
			// the start of 2-15 to the end of 2-21, then from 2-23 to the end of 2-30, leaving
			// 2-22 out.
			int posInicialIng = tipoRegistro.getMapEstructura().get("2-15").getPosInicial();
			int posFinalVsp = tipoRegistro.getMapEstructura().get("2-21").getPosFinal();
			int posInicialVst = tipoRegistro.getMapEstructura().get("2-23").getPosInicial();
			int posFinalIrp = tipoRegistro.getMapEstructura().get("2-30").getPosFinal();
			String novedadesA = linea2.toString().substring(posInicialIng, posFinalVsp)
					+ linea2.toString().substring(posInicialVst, posFinalIrp);

			// Novelty dates cover the text from the start of 2-78 up to the start of 2-92.
			String fechasNovedadesA = linea2.toString().substring(tipoRegistro.getMapEstructura().get("2-78").getPosInicial(), 
					tipoRegistro.getMapEstructura().get("2-92").getPosInicial());
			// Returns the first original with the same cotizante type, the same novelty text and
			// the same days for pension, health, risks and CCF as the current line, or null when
			// none fits.
			return lstLineasOriginal.stream().filter(l -> {
				String novedadesOrigen = l.toString().substring(posInicialIng, posFinalVsp)
						+ l.toString().substring(posInicialVst, posFinalIrp);
				
				String fechasNovedadesOrigen = l.toString().substring(tipoRegistro.getMapEstructura().get("2-78").getPosInicial(), 
						tipoRegistro.getMapEstructura().get("2-92").getPosInicial());
				boolean validarFechas = false;
				// Dates count only when their trimmed lengths agree: a blank date block on one
				// side and filled dates on the other are ignored, while two filled blocks of equal
				// length must be identical.
				if(fechasNovedadesA.trim().length() == fechasNovedadesOrigen.trim().length()) {
					validarFechas = true;
				}
				
				if (l.getTipoCotizante() == linea2.getTipoCotizante() && novedadesA.equals(novedadesOrigen)
						&& l.getDiasAfp() == linea2.getDiasAfp() && l.getDiasEps() == linea2.getDiasEps()
						&& l.getDiasArp() == linea2.getDiasArp() && l.getDiasCcf() == linea2.getDiasCcf() 
						&& (!validarFechas || fechasNovedadesA.equals(fechasNovedadesOrigen))) {
					return true;
				}
				return false;
			}).findFirst().orElse(null);
		} else {
			return lineaOriginal;
		}
	}

	/**
	 * Valida la cantidad de lineas de los cotizantes sin particion de lineas.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarCotizante51(Cotizante pCotizante) {
		try {
			// Applies to cotizant types whose lines are not split; outside planilla N any extra
			// line in the list is an error.
			if (ValidadorCotizanteSubsistema.getCotizantesSinParticionLineas(pCotizante)) {
				if (!pCotizante.getListaRegistro2().isEmpty()
						&& !pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N")) {
					pCotizante.registrarErrores(CodigoError.ERROR_COTIZANTE_51_MULTIPLES_LINEAS, "", "2-4",
							pCotizante.getLineaTipoRegistro2().getNumeroDocumento(),
							pCotizante.getLineaTipoRegistro2(), "");
				}
				// En la planilla N el cotizante debe tener dos lineas
				else if (pCotizante.getListaRegistro2().size() != 2) {
					if (pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N")) {
						pCotizante.registrarErrores(CodigoError.ERROR_COTIZANTE_51_MULTIPLES_LINEAS, "", "2-4",
								pCotizante.getLineaTipoRegistro2().getNumeroDocumento(),
								pCotizante.getLineaTipoRegistro2(), "");
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Cuando hay varias lineas, todas deben indicar si es o no extranjero
	 * obligado a cotizar
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarExtranjeroLineas(Cotizante pCotizante) {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			if (pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 0) {
				// Every line must carry the same foreign-not-obliged flag as the current line; the
				// first difference is reported with the current line's value.
				for (LineaRegistroTipo2 lineaReg2 : pCotizante.getListaRegistro2()) {
					if (!lineaReg2.getExtranjeroNoObligadoCotizar().equals(linea.getExtranjeroNoObligadoCotizar())) {
						pCotizante.registrarErrores(CodigoError.EXTRANJERO_LINEAS, "", "2-7",
								linea.getExtranjeroNoObligadoCotizar(), linea);
						break;
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Valida el campo 1-14 Codigo de la Administradora de Riesgos Laborales
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarCodigoArl(Cotizante pCotizante) throws Exception {
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		try {
			// A missing header ARL (null, empty, "SINARL" or "SINARP") is an error only for
			// planilla types listed as needing an ARL code.
			if (encabezado.getCodigoARP() == null || encabezado.getCodigoARP().equals("")
					|| encabezado.getCodigoARP().equals("SINARL") || encabezado.getCodigoARP().equals("SINARP")) {
				if (encabezado.getPlanillaCodigoArlObligatorio().contains(encabezado.getTipoPlanilla())) {
					pCotizante.registrarErroresEncabezado(CodigoError.CODIGO_ARL_03, "", "1-14", encabezado.getCodigoARP(), encabezado);
				}
			} else {
				// Otherwise the administrator must be active in the non-health period; a null
				// result means no error, and a non-null one supplies the error code and expected
				// value for header field 1-14.
				ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(encabezado.getCodigoARP(),
						Constantes.SUBSISTEMA_ARP, encabezado.getAnnoPeriodoNOSalud(), encabezado.getMesPeriodoNOSalud(),
						"--ARP", encabezado.getTipoPlanilla(), encabezado.getRegistroAportante());
				if (validacionErrorTO != null) {
					pCotizante.registrarErroresEncabezado(validacionErrorTO.getCodigoError(), "", "1-14",
							encabezado.getCodigoARP(), encabezado, validacionErrorTO.getValorEsperado());
				}
			}

		} catch (Exception e) {
			throw e;
		}
	}

}
