package net.dordelix.validaciones.validador;

import com.jtccia.aportes.Subsistema;
import com.jtccia.arboldesiciones.interssi.FachadaInterssi;
import com.jtccia.util.ParametrosInterssi;
import com.jtccia.validadores.ValidadorBeneficiosAportante;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.dordelix.interssi.commons.utils.FechasUtils;
import net.dordelix.pila.nucleo.PilaContext;
import net.dordelix.pila.nucleo.biz.fields.TipoCotizante;
import net.dordelix.pila.nucleo.tarifas.TarifaVarEnum;
import net.dordelix.pila.nucleo.tarifas.TarifasArgsBuilder;
import net.dordelix.pila.nucleo.tarifas.TarifasResolver;
import net.dordelix.pila.nucleo.utils.CommonsConversionMapping;
import net.dordelix.pila.nucleo.utils.DataTypeConverter;
import net.dordelix.validaciones.entidad.RegistradosPymes;
import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.FinalidadPlanilla;
import net.dordelix.validaciones.general.TipoValidacion;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.ClaseRiesgoDTO;
import net.dordelix.validaciones.to.TarifasTO;

/**
 * Clase que contiene las reglas de validacion de las tarifas de aportes del cotizante
 *
 */
public class ValidadorTarifa {

	/**
	 * Metodo que valida la tarifa Salud del cotizante.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void salud(Cotizante pCotizante) throws Exception {

		LineaRegistroTipo2 linea = null;

		try {
			linea =  pCotizante.getLineaTipoRegistro2();
			//Se verifica si el cotizante debe aportar a Salud
			if(ValidadorCotizanteSubsistema.cotizanteAportaSalud(pCotizante, TipoValidacion.TARIFA)){
				// The declared rate is captured as float text before validation, so the message
				// shows the value the user typed, e.g. 0.125 rather than a long double expansion.
				String tarifaSaludError = new StringBuilder().append((float) linea.getTarifaEps()).toString();
				//Se valida la tarifa de Salud para el cotizante.
				TarifasTO tarifasaludTO = validarTarifaSalud(pCotizante.getLineaTipoRegistro2(),
						pCotizante.getLineaTipoRegistro1());
				// For the error arguments, the TO's code and list come from validarTarifaSalud.
				// The code can be a missing-tree, special-response or rate-mismatch code.
				if(!tarifasaludTO.isTarifaValida()){
					pCotizante.registrarErrores(tarifasaludTO.getCodigoError(), "2-54", tarifaSaludError, linea,tarifasaludTO.getLstTarifas());
				}
			//Si el cotizante no aporta a Salud la tarifa debe ser 0.0
			}else if (linea.getTarifaEps() > 0.0){
				pCotizante.registrarErrores(CodigoError.TARIFA_SALUD_4,
						"2-54", new StringBuilder().append(linea.getTarifaEps()).toString(), linea, new StringBuilder().append(Constantes.TARIFA_CERO).toString());
			}
		} catch (Exception e) {
			// The exception is rethrown unchanged, so any failure in a rule stops this method and
			// reaches the caller as thrown.
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa Pension del cotizante.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void pension(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea =  pCotizante.getLineaTipoRegistro2();
			//Verifica si el cotizante debe aportar a Pension
			if(ValidadorCotizanteSubsistema.cotizanteAportaPension(pCotizante, TipoValidacion.TARIFA)){
				//Se valida la tarifa de Pension para el cotizante.
				TarifasTO tarifaPensionTO = validarTarifaPension(pCotizante.getLineaTipoRegistro2(),pCotizante.getLineaTipoRegistro1());
				if(!tarifaPensionTO.isTarifaValida()){
					pCotizante.registrarErrores(tarifaPensionTO.getCodigoError(), "2-46", new StringBuilder().append(linea.getTarifaAfp()).toString(), linea,tarifaPensionTO.getLstTarifas());
				//Si la tarifa supera la tarifa de pension debe existir un indicador del tipo de tarifa.
				}else if(linea.getTarifaAfp() > Constantes.TARIFA_PENSION && (linea.getIndicadorTarifaPensiones() == null
						|| linea.getIndicadorTarifaPensiones().trim().equals(""))){
					pCotizante.registrarErrores(CodigoError.ERROR_INDICADOR_TARIFA_PEN, "2-77", linea.getIndicadorTarifaPensiones(), linea,"1,2,3,4");
				//Si la tarifa de Pension del cotizante es menor o igual a 0.16 no debe existir el indicador del tipo de tarifa.
				}else if((linea.getTarifaAfp() <= 0.16) &&
						linea.getIndicadorTarifaPensiones() != null && !linea.getIndicadorTarifaPensiones().trim().equals("") ){
					pCotizante.registrarErrores(CodigoError.ERROR_INDICADOR_TARIFA_PEN_1,
							"2-77", linea.getIndicadorTarifaPensiones(), linea, " ");
				}
			//Si el cotizante no aporta a Pension la tarifa debe ser 0.0
			}else if (linea.getTarifaAfp() > 0.0){
				pCotizante.registrarErrores(CodigoError.TARIFA_PENSION_3,
						"2-46", new StringBuilder().append(linea.getTarifaAfp()).toString(), linea, new StringBuilder().append(Constantes.TARIFA_CERO).toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa Pension del cotizante.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void pensionSlnCot51(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea =  pCotizante.getLineaTipoRegistro2();
			//Se valida la tarifa de Pension para el cotizante.
			TarifasTO tarifaPensionTO = validarTarifaPension(pCotizante.getLineaTipoRegistro2(),pCotizante.getLineaTipoRegistro1());
			if(!tarifaPensionTO.isTarifaValida()){
				pCotizante.registrarErrores(tarifaPensionTO.getCodigoError(), "2-46", new StringBuilder().append(linea.getTarifaAfp()).toString(), linea,tarifaPensionTO.getLstTarifas());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa Pension del cotizante.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void pensionSubtipoCotizante(Cotizante pCotizante) throws Exception {
		pension(pCotizante);
	}



	/**
	 * Metodo que valida la tarifa Riesgos del cotizante.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void riesgos(Cotizante pCotizante) throws Exception{

		pCotizante.getLineaTipoRegistro1().getRegistroAportante();
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			//Se verifica si el cotizante debe aportar a Riesgos
			if(linea.getTarifaArp() > 0.0){
				if(ValidadorCotizanteSubsistema.cotizanteAportaRiesgos(pCotizante)){
					//Si hay novedad que afecte el aporte y los dias de Riesgos, la tarifa debe ser cero.
					if(linea.novedadAfectaAporteARL() && ValidadorCotizanteSubsistema.novedadAfectaDias(pCotizante, Subsistema.ARP) ){
						pCotizante.registrarErrores(CodigoError.TARIFA_RIESGOS_6, "2-61",
								String.valueOf(linea.getTarifaArp()), linea,Constantes.TARIFA_CERO.toString());
					}else if(!Utilidades.getLstTarifaRiesgos().contains(linea.getTarifaArp())){
						//Se valida que la tarifa de el cotizante se encuentre en la lista aprobada de tarifas.
						pCotizante.registrarErrores(CodigoError.TARIFA_RIESGOS_NO_VALIDA, "2-61",
								String.valueOf(linea.getTarifaArp()), linea,Constantes.TARIFA_CERO.toString(),
								Utilidades.getLstTarifaRiesgos().stream().map(Object::toString).collect(Collectors.joining(",")));
					}else if(ValidadorCotizanteSubsistema.getCotizantesMismoPeriodo(encabezado.getTipoPlanilla()).contains(linea.getTipoCotizante())
							&& !linea.getClaseRiesgoResolucion2087().equals("") && Integer.parseInt(linea.getClaseRiesgoResolucion2087()) > 0){

						// The clase is found by exact double equality between its initial value
						// and the declared rate. If no clase has that value, nothing is reported.
						ClaseRiesgoDTO clase = ConfiguracionesHelper.getListaClaseRiesgos().stream().
								filter(c -> c.getValorInicial().doubleValue() == linea.getTarifaArp()).findAny().orElse(null);

						// An error is raised only when a clase matches the rate and its code
						// differs from the declared clase. Example: rate equal to clase 2's
						// initial value with clase 3 declared.
						if(clase != null && clase.getCodigo() != Integer.parseInt(linea.getClaseRiesgoResolucion2087())){

							String valorEsperado = clase != null? new StringBuilder().append(clase.getCodigo()).toString() : "";
							pCotizante.registrarErrores(CodigoError.CLASE_RIESGO_1,
									"2-76", String.valueOf(linea.getClaseRiesgoResolucion2087()), linea);
						}
					}
				}else{
					//Si el cotizante no aporta a riesgos la tarifa debe ser 0.0
					pCotizante.registrarErrores(CodigoError.TARIFA_RIESGOS_11, "2-61",
							String.valueOf(linea.getTarifaArp()), linea, Constantes.TARIFA_CERO.toString());
				}
			}else if(ValidadorCotizanteSubsistema.cotizanteAportaRiesgos(pCotizante) && !linea.novedadAfectaAporteARL()){
				//Si el cotizante aporta a riesgos no debe tener la tarifa en 0.0
				pCotizante.registrarErrores(CodigoError.TARIFA_RIESGOS_13,
						"2-61", String.valueOf(linea.getTarifaArp()), linea);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa Cajas del cotizante.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void cajas(Cotizante pCotizante) throws Exception{

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			RegistroAportante registro = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
			ValidadorBeneficiosAportante validadorBenAportante = new ValidadorBeneficiosAportante();

			// True only when the Ley 1067 period applies to this header, the cotizante is
			// exonerated under Ley 1607 and the declared CCF rate is exactly zero. The SENA and
			// ICBF versions of this flag do not require a zero rate.
			boolean tarifaCeroValida = Utilidades.esPeriodoLey1067(pCotizante.getLineaTipoRegistro1(), ConfiguracionesHelper.getMapaParametros(),
					pCotizante.getLineaTipoRegistro1().getRegistroAportante().getExoParafSalud().equals("S")) &&
					linea.isCotizanteExoneradoLey1607() && linea.getTarifaCCF() == 0;

			// An aportante whose identification is in the "noAportaCCF" listing is treated as not
			// contributing to caja for the zero-rate rule further down.
			boolean aportaCCF = !ParametrosInterssi.seEncuentraValorEnListado("noAportaCCF", registro.getNumeroIdentificacion());
			boolean nitExentoParafiscales = ParametrosInterssi.seEncuentraValorEnListado("esNitExentoParafAusent",
					encabezado.getNumeroDocumento());
			boolean aportanteConTarifaCCFEspecial = ParametrosInterssi.seEncuentraValorEnListado("ticket2192671", encabezado.getNumeroDocumento());

			boolean tarifaSenaInstitucionPublica = ParametrosInterssi.seEncuentraValorEnListado("tarifaSENAEducacionSuperior",
					registro.getNumeroIdentificacion());
			boolean cotizanteExonerado = validadorBenAportante.validarCotizanteExonerado(linea.getTipoCotizanteFormato()+"",
					registro.getExoParafSalud(), linea.getExoParafSalud()+"", false);

			Map<String, BigDecimal> tarifasParafiscales = validadorBenAportante.obtenerTarifasParafiscalesAportante(linea.getTipoCotizanteFormato(),
					cotizanteExonerado, registro.getClase()+"", encabezado.getAnnoPeriodoNOSalud(), encabezado.getMesPeriodoNOSalud(),
						getDifereciaAnos(encabezado), tarifaSenaInstitucionPublica);
			// When the header document is in the listing checked above, the CCF rate from the
			// aportante's parameters is overridden. A caja of SINCCF gets 0.0000000 and also
			// clears aportaCCF; any other caja gets 0.0200000. getCcf() must not be null here.
			if(aportanteConTarifaCCFEspecial) {

					if(linea.getCcf().equals("SINCCF")) {
						tarifasParafiscales.put("CCF", new BigDecimal("0.0000000"));
						aportaCCF = false;
					}else
						tarifasParafiscales.put("CCF", new BigDecimal("0.0200000"));
				
			}

			// Every entry whose key contains "CCF" is allowed, so the set can hold more than the
			// plain "CCF" rate. Values go through toPlainString so that a BigDecimal of 0.0400000
			// becomes the double 0.04 and matches the declared field exactly.
			Set<Double> tarifasPermitidasCajas = tarifasParafiscales.entrySet().stream().filter(entry -> entry.getKey().contains("CCF"))
					.map(entry -> Double.parseDouble(entry.getValue().toPlainString())).collect(Collectors.toSet());
			// The map must contain the key "CCF"; if it does not, get() returns null and the call
			// throws. This is the single rate shown as expected for clase C.
			double taridaCCFValida = Double.parseDouble(tarifasParafiscales.get("CCF").toPlainString());

			//Verificar si el cotizante debe aportar a Caja.
			if(ValidadorCotizanteSubsistema.cotizanteAportaCCF(pCotizante)){
				// Nonzero-rate rules are tried in order. The first one that fails registers one
				// error and returns, so no clase-specific rule runs after it.
				if(pCotizante.getLineaTipoRegistro2().getTarifaCCF() != Constantes.TARIFA_CERO.doubleValue()){
					//Si tiene tarifa de Caja debe aportar por Caja y si no tiene suspensi&oacute;n en las novedades.
					if(!linea.isAportaCcf()){
						pCotizante.registrarErrores(CodigoError.TARIFA_CCF_10, "CCF", "2-64",
								new StringBuilder().append(linea.getTarifaCCF()).toString(), linea, Constantes.TARIFA_CERO.toString());
						return;
					}else if(pCotizante.getLineaTipoRegistro2().novedadAfectaAporteCCF() &&
							!nitExentoParafiscales){
						//Si tiene tarifa de Caja no debe tener suspensi&oacute;n en las novedades.
						pCotizante.registrarErrores(CodigoError.TARIFA_CCF_PARAFISCALES_15, "CCF",
								"2-64", new StringBuilder().append(linea.getTarifaCCF()).toString(), linea,
								Constantes.TARIFA_CERO.toString());
						return;
					}else if(tarifaCeroValida){
						//Para el caso que se aporte totalmente exonerado, no debe tener Caja.
						pCotizante.registrarErrores(CodigoError.TARIFA_CCF_PARAFISCALES_16, "CCF",
								"2-64", new StringBuilder().append(linea.getTarifaCCF()).toString(), linea,
								Constantes.TARIFA_CERO.toString());
						return;
					}else if(linea.getIbcCcf() == 0 && linea.isVacX()){
						pCotizante.registrarErrores(CodigoError.TARIFA_CCF_18, "CCF",
								"2-64", new StringBuilder().append(linea.getTarifaCCF()).toString(),
								linea, Constantes.TARIFA_CERO.toString());
						return;
					}
				}

				// Clase C always returns here when the Ley 1067/1607 zero case does not apply. The
				// zero-rate and listing rules below never run for it.
				if(registro.getClase() == 'C' && !tarifaCeroValida){
					// The declared double is autoboxed and compared against the set with
					// Double.equals, so it must match a parameter value exactly.
					if(!tarifasPermitidasCajas.contains(linea.getTarifaCCF())){
						pCotizante.registrarErrores(CodigoError.TARIFA_VALIDA, "CCF", "2-64",
								String.valueOf(linea.getTarifaCCF()), linea, taridaCCFValida+"");
					}
					return;
				}else if(registro.getClase() == 'D' && !pCotizante.getLineaTipoRegistro2().isSLN() && !linea.tieneNovedadAusentismo()){
					Map<String, BigDecimal> tarifasParafiscalesAportanteD = validadorBenAportante.obtenerTarifasParafiscalesAportanteClaseD(linea.getTipoCotizanteFormato(),
							cotizanteExonerado, registro.getBen_1429_ccf(), registro.getDepartamentoMM(),
								registro.getFechaMatriculaMercantil(), encabezado.getAnnoPeriodoSalud(),
								new BigDecimal(tarifasParafiscales.get("CCF").toPlainString()),
								new BigDecimal(tarifasParafiscales.get("SENA").toPlainString()),
								new BigDecimal(tarifasParafiscales.get("ICBF").toPlainString()),
								tarifaSenaInstitucionPublica, 
								encabezado.getAnnoPeriodoNOSalud(), encabezado.getMesPeriodoNOSalud());
					// The class-D result replaces the expected value. Tipo de cotizante 40 is
					// exempt from the comparison.
					taridaCCFValida = Double.parseDouble(tarifasParafiscalesAportanteD.get("CCF").toPlainString());
					if (pCotizante.getLineaTipoRegistro2().getTarifaCCF() != taridaCCFValida
							&& !pCotizante.getLineaTipoRegistro2().isTipoCotizanteIncluido(40) && !linea.tieneNovedadAusentismo()) {
						pCotizante.registrarErrores(CodigoError.TARIFA_CCF_APORTANTE_D, "2-64",
							String.valueOf(linea.getTarifaCCF()), linea, taridaCCFValida + "");
					}
					return;
				}else if( pCotizante.getLineaTipoRegistro2().getTarifaCCF() == Constantes.TARIFA_CERO.doubleValue() ){
					if(!linea.novedadAfectaAporteCCF() && !nitExentoParafiscales && aportaCCF){
						pCotizante.registrarErrores(CodigoError.TARIFA_CCF_12, "CCF", "2-64",
								new StringBuilder().append(linea.getTarifaCCF()).toString(), linea);
						return;
					}else {
						// Identifications in the "noValidarTarifaCCF1" listing skip both zero-rate
						// checks below.
						boolean seEncuentraCostaAzul = ParametrosInterssi.seEncuentraValorEnListado("noValidarTarifaCCF1",
								encabezado.getRegistroAportante().getNumeroIdentificacion());
						if(linea.getIbcCcf() > 0 && nitExentoParafiscales &&
								!linea.novedadAfectaAporteCCF() && !seEncuentraCostaAzul){
							pCotizante.registrarErrores(CodigoError.TARIFA_CCF_16, "CCF", "2-64",
									new StringBuilder().append(linea.getTarifaCCF()).toString(), linea);
							return;
						}else if(linea.getIbcCcf() > 0 && linea.isVacX() && !seEncuentraCostaAzul){
							pCotizante.registrarErrores(CodigoError.TARIFA_CCF_17, "CCF", "2-64",
									new StringBuilder().append(linea.getTarifaCCF()).toString(), linea);
							return;
						}
					}
				}else if((pCotizante.getLineaTipoRegistro2().getCcf() != null && !pCotizante.getLineaTipoRegistro2().getCcf().equals("SINCCF"))
						&& !tarifasPermitidasCajas.contains(pCotizante.getLineaTipoRegistro2().getTarifaCCF())){
					pCotizante.registrarErrores(CodigoError.TARIFA_CCF_NO_PERMITIDA, "2-64",
							new StringBuilder().append(linea.getTarifaCCF()).toString(), linea,
							String.join(",", tarifasPermitidasCajas.stream().map(tc -> String.valueOf(tc)).collect(Collectors.toList())));
				}
			}else if (linea.getTarifaCCF() > 0.0){
				//Si el cotizante no aporta CCF la tarifa debe ser 0.0
				pCotizante.registrarErrores(CodigoError.TARIFA_PARAFISCALES_1, "CCF", "2-64",
						new StringBuilder().append(linea.getTarifaCCF()).toString(), linea, Constantes.TARIFA_CERO.toString());
				return;
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de Caja del cotizante con SLN.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void cajasSln(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			//Se valida si el valor registrado sea una tarifa autorizada.
			if(	pCotizante.getLineaTipoRegistro2().getTarifaCCF() != Constantes.TARIFA_CCF_UNO.doubleValue() &&
				pCotizante.getLineaTipoRegistro2().getTarifaCCF() != Constantes.TARIFA_CCF_DOS.doubleValue() &&
				pCotizante.getLineaTipoRegistro2().getTarifaCCF() != Constantes.TARIFA_CCF_TRES.doubleValue() &&
				pCotizante.getLineaTipoRegistro2().getTarifaCCF() != Constantes.TARIFA_CCF_CUATRO.doubleValue()){
				pCotizante.registrarErrores(CodigoError.TARIFA_CCF_NO_PERMITIDA, "2-64", "", linea,
						Constantes.TARIFA_CCF_UNO.toString(),Constantes.TARIFA_CCF_DOS.toString(),
						Constantes.TARIFA_CCF_TRES.toString(),Constantes.TARIFA_CCF_CUATRO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa Sena del cotizante.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void senaCero(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			//Se valida si el valor registrado sea una tarifa autorizada.
			if(pCotizante.getLineaTipoRegistro2().getTarifaSENA() != Constantes.TARIFA_CERO.doubleValue()){
				pCotizante.registrarErrores(CodigoError.TARIFA_SENA_15, "2-66",
						new StringBuilder().append(linea.getTarifaSENA()).toString(), linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa ICBF del cotizante.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void icbfCero(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			if(pCotizante.getLineaTipoRegistro2().getTarifaICBF() != Constantes.TARIFA_CERO.doubleValue()){
				pCotizante.registrarErrores(CodigoError.TARIFA_ICBF_7, "2-68",
						new StringBuilder().append(linea.getTarifaICBF()).toString(), linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa ESAP del cotizante.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void esapCero(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			//Se valida si el valor registrado sea una tarifa autorizada.
			if(pCotizante.getLineaTipoRegistro2().getTarifaESAP() != Constantes.TARIFA_CERO.doubleValue()){
				pCotizante.registrarErrores(CodigoError.TARIFA_ESAP_8, "2-70", "",
						linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa Ministerio del cotizante.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void minCero(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			//Se valida si el valor registrado sea una tarifa autorizada.
			if(pCotizante.getLineaTipoRegistro2().getTarifaMEN() != Constantes.TARIFA_CERO.doubleValue()){
				pCotizante.registrarErrores(CodigoError.TARIFA_MINISTERIO_8, "2-72", "",
						linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida tarifa caja en cero
	 * @param pCotizante
	 * @throws Exception
	 */
	public void cajaEnCero(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			if(pCotizante.getLineaTipoRegistro2().getTarifaCCF() != Constantes.TARIFA_CERO.doubleValue()){
				pCotizante.registrarErrores(CodigoError.TARIFA_CCF_9, "2-64",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaCCF()).toString(), linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}	

	/**
	 * Metodo que valida las cajas del cotizante con tipo de cotizante 51
	 * @param pCotizante
	 * @throws Exception
	 */
	public void cajasCotizante51(Cotizante pCotizante) throws Exception{

		try {
			//Si el cotizante tiene el tipo de cotizante 51
			if(pCotizante.getLineaTipoRegistro2().getTipoCotizante()==51){
				cajas(pCotizante);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida los riesgos en cero del cotizante.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void riesgosEnCero(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 lineaUno =  pCotizante.getLineaTipoRegistro1();
			//Verifica si el tipo de cotizante aporta Riesgos y esta obligado a tener aportes ARL por el periodo liquidado.
			if(ValidadorCotizanteSubsistema.cotizanteIndAporteArl(linea.getTipoCotizante(), lineaUno.getPeriodoNoSalud(), linea.getCodigoARLResolucion2087())){
				//Se invoca el metodo riesgosNoObligatoria para las reglas adicionales de aportes en Riesgos.
				riesgosNoObligatoria(pCotizante);
			}else if(pCotizante.getLineaTipoRegistro2().getTarifaArp() != Constantes.TARIFA_CERO.doubleValue()){
				//Si la tarifa de Riesgos es diferente a cero
				pCotizante.registrarErrores(CodigoError.TARIFA_RIESGOS_11, "2-61",
						new StringBuilder().append(linea.getTarifaArp()).toString(), linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa pension cuando el cotizante no esta obligado.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void pensionNoObligatoria(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			//Si el cotizante tiene AFP se verifica si debe aportar a pension.
			if(pCotizante.getLineaTipoRegistro2().getAfp() != null && !pCotizante.getLineaTipoRegistro2().getAfp().equals("SINAFP") &&
					!pCotizante.getLineaTipoRegistro2().getAfp().equals("")){
				pension(pCotizante);
			}else if(pCotizante.getLineaTipoRegistro2().getTarifaAfp() != Constantes.TARIFA_CERO.doubleValue()){
				//Si el cotizante tiene tarifa de pension cuando la AFP es SINAFP o vacia.
				pCotizante.registrarErrores(CodigoError.TARIFA_PENSION_3, "2-46",
						"", linea,Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de Salud cuando el cotizante no esta obligado.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void saludNoObligatoria(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			//Si el cotizante tiene EPS se verifica si debe aportar a Salud.
			if((pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS") ||
					pCotizante.getLineaTipoRegistro2().getEps().equals("")) && pCotizante.getLineaTipoRegistro2().getDiasEps() == Constantes.CERO.intValue() &&
					pCotizante.getLineaTipoRegistro2().getIbcEps() == Constantes.CERO.intValue()){
				if(pCotizante.getLineaTipoRegistro2().getTarifaEps() != Constantes.TARIFA_CERO.doubleValue()){
					//Si la tarifa de Salud es diferente a cero en Salud.
					pCotizante.registrarErrores(CodigoError.TARIFA_SALUD_18, "2-54",
							"", linea,Constantes.TARIFA_CERO.toString());
				}
			}else{
				salud(pCotizante);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de la Caja cuando el cotizante no esta obligado.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void cajaNoObligatoria(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			//Si el cotizante tiene CCF se verifica si debe aportar a Cajas.
			if(pCotizante.getLineaTipoRegistro2().getCcf() != null && !pCotizante.getLineaTipoRegistro2().getCcf().equals("SINCCF") && !pCotizante.getLineaTipoRegistro2().getCcf().equals("")){
				cajas(pCotizante);
			}else if(pCotizante.getLineaTipoRegistro2().getTarifaCCF() != Constantes.TARIFA_CERO.doubleValue()){
				//Si el cotizante no tiene CCF la tarifa debe ser cero.
				pCotizante.registrarErrores(CodigoError.TARIFA_CCF_10, "2-64",
						"", linea,Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}


	/**
	 * Metodo que valida la tarifa de Riesgos cuando el cotizante no esta obligado.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void riesgosNoObligatoria(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			//Si el cotizante tiene dias e IBC de riesgos para verificar si debe aportar.
			if(pCotizante.getLineaTipoRegistro2().getDiasArp() != Constantes.CERO.intValue() && pCotizante.getLineaTipoRegistro2().getIbcArp() != Constantes.CERO.intValue()){
				//Si tiene tarifa de riesgos debe existir.
				if(pCotizante.getLineaTipoRegistro2().getTarifaArp() == Constantes.TARIFA_CERO.doubleValue() && !linea.novedadAfectaAporteARL()){
					//Si no existe tarifa en riesgo debe existir novedad que afecte riesgos.
					pCotizante.registrarErrores(CodigoError.TARIFA_RIESGOS_15, "2-61",
							"", linea);
				}
				//Si cotizante tiene Salud, se verifica los riesgos
				if(pCotizante.getLineaTipoRegistro2().getTarifaEps() != Constantes.TARIFA_CERO.doubleValue()){
					//Ejecuta las rglas de aportes en riesgos
					riesgos(pCotizante);
				}
			}else if(pCotizante.getLineaTipoRegistro2().getTarifaArp() != Constantes.TARIFA_CERO.doubleValue()){
				//No tiene IBC en riesgos pero tiene Tarifa diferente a cero en Riesgos
				pCotizante.registrarErrores(CodigoError.TARIFA_RIESGOS_14, "2-61",
						"", linea,Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de Pension para los cotizantes con tipo de cotizante 36
	 * @param pCotizante
	 * @throws Exception
	 */
	public void pensionCot36(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea =  pCotizante.getLineaTipoRegistro2();
			//Se valida la tarifa de Pension para el cotizante.
			TarifasTO tarifaPensionTO = validarTarifaPension(pCotizante.getLineaTipoRegistro2(),pCotizante.getLineaTipoRegistro1());
			if(!tarifaPensionTO.isTarifaValida()){
				pCotizante.registrarErrores(tarifaPensionTO.getCodigoError(), "2-46", new StringBuilder().append(linea.getTarifaAfp()).toString(), linea,tarifaPensionTO.getLstTarifas());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de Salud para los cotizantes con tipo de cotizante 34
	 * @param pCotizante
	 * @throws Exception
	 */
	public void saludCot34(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea =  pCotizante.getLineaTipoRegistro2();
			//Verifica si el cotizante debe aportar a Salud
			String fechaFinSalud34 = ConfiguracionesHelper.getMapaParametros().get("fechaFinAporteSalud34");
			// Both the "fechaFinAporteSalud34" parameter and the Salud period must start with
			// "yyyy-mm". Only year and month are compared. A missing parameter or segment throws
			// and propagates.
			String fechaFinSalud34Split[] = fechaFinSalud34.split("-");
			String perPeriodSalud[] = pCotizante.getLineaTipoRegistro1().getPeriodoSalud().split("-");
			Long anoFinSalud34 = Long.parseLong(fechaFinSalud34Split[0]);
			Long mesFinSalud34 = Long.parseLong(fechaFinSalud34Split[1]);
			Long anoPerSalud = Long.parseLong(perPeriodSalud[0]);
			Long mesPerSalud = Long.parseLong(perPeriodSalud[1]);

			//Si el periodo de salud es igual o posterior a la fecha fin de aporte
			if(anoFinSalud34 < anoPerSalud
					|| anoFinSalud34.longValue() == anoPerSalud.longValue() && mesFinSalud34 <= mesPerSalud){
				if(pCotizante.getLineaTipoRegistro2().getTarifaEps() != Constantes.TARIFA_CERO.doubleValue()){
					pCotizante.registrarErrores(CodigoError.ERROR_TARIFA_SALUD_34, "2-54", "", linea,
							Constantes.TARIFA_CERO.toString());
				}
			}else{
				// Before the end date, a zero Salud rate is expected only when there is no EPS and
				// no riesgos days, IBC or rate.
				if((pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS") ||
						pCotizante.getLineaTipoRegistro2().getEps().equals("")) && pCotizante.getLineaTipoRegistro2().getDiasArp() == Constantes.CERO.intValue() &&
						pCotizante.getLineaTipoRegistro2().getIbcArp() == Constantes.CERO.intValue() && pCotizante.getLineaTipoRegistro2().getTarifaArp() == Constantes.CERO.intValue()){
					//Si el cotizante no tiene Salud, ni datos de Riesgos
					if(pCotizante.getLineaTipoRegistro2().getTarifaEps() != Constantes.TARIFA_CERO.doubleValue()){
						pCotizante.registrarErrores(CodigoError.TARIFA_SALUD_18, "2-54", "", linea,
								Constantes.TARIFA_CERO.toString());
					}
				}else{
					// Otherwise the rate must be exactly TARIFA_SALUD, except for subtipo 9. A
					// zero riesgos rate is reported independently, so both errors can appear.
					if(pCotizante.getLineaTipoRegistro2().getTarifaEps() != Constantes.TARIFA_SALUD.doubleValue()
							&& !pCotizante.getLineaTipoRegistro2().isSubTipoCotizanteIncluido(9)){
						//Si la tarifa de Salud es diferente a la reglamentada
						pCotizante.registrarErrores(CodigoError.TARIFA_SALUD_13, "2-54", "", linea,
								Constantes.TARIFA_SALUD.toString());
					}
					if(pCotizante.getLineaTipoRegistro2().getTarifaArp() == Constantes.TARIFA_CERO.doubleValue()){
						//Si tiene riesgos en cero
						pCotizante.registrarErrores(CodigoError.TARIFA_RIESGOS_16, "2-61","", linea);
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}


	/**
	 * Metodo que valida la tarifa de Pension para los cotizantes cuando se diligencia via planilla F
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarPensionPlanillaF(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// getAfp() must not be null. A null value throws here instead of counting as no
			// administradora.
			if((pCotizante.getLineaTipoRegistro2().getAfp().equals("SINAFP") ||
					pCotizante.getLineaTipoRegistro2().getAfp().equals(""))){
				if(pCotizante.getLineaTipoRegistro2().getTarifaAfp() > 0.0){
					//Si el cotizante tiene tarifa de pension aunque no cotice
					pCotizante.registrarErrores(CodigoError.TARIFA_PENSION_19, "2-46",
							"", linea, Constantes.TARIFA_CERO.toString());
				}
			}else{
				if(pCotizante.getLineaTipoRegistro2().getTarifaAfp() > 0.0){
					// A positive rate is capped at TARIFA_PENSION_CON_SLN; any value up to it
					// passes.
					if(pCotizante.getLineaTipoRegistro2().getTarifaAfp() > Constantes.TARIFA_PENSION_CON_SLN){
						//Si la tarifa de Pension es mayor a la reglamentada.
						pCotizante.registrarErrores(CodigoError.TARIFA_PENSION_20,
								"2-46", "", linea);
					}
				}else{
					if(pCotizante.getLineaTipoRegistro2().getCotizacionObligatoriaAfp() > 0){
						Double cotizacion = new Double( pCotizante.getLineaTipoRegistro2().getCotizacionObligatoriaAfp() );
						Double ibc = new Double( pCotizante.getLineaTipoRegistro2().getIbcAfp() );
						// The rate is inferred as contribution over IBC, rounded to 5 decimals
						// HALF_UP. Example: 160000 / 1000000 gives 0.16000. IBC must be nonzero: a
						// zero IBC makes the division infinite and new BigDecimal throws
						// NumberFormatException.
						BigDecimal tarifaRe = new BigDecimal( cotizacion.doubleValue() / ibc.doubleValue())
								.setScale(5, RoundingMode.HALF_UP);
						//Si tiene aportes pero la tarifa en cero.
						pCotizante.registrarErrores(CodigoError.TARIFA_PENSION_16, "2-46",
								new StringBuilder().append(linea.getTarifaAfp()).toString(), linea,
								tarifaRe.toString());
					}else{
						//Si la cotizaci&oacute;n obligatoria es igual a cero pero la tarifa se encuentra en blanco
						pCotizante.registrarErrores(CodigoError.ERROR_CALCULO_PENSION_PLANILLA_F, "2-46",
								"", linea);
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de Salud para los cotizantes cuando se diligencia via planilla F.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarSaludPlanillaF(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			if(pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS") ||
					pCotizante.getLineaTipoRegistro2().getEps().equals("")){
				//Si el cotizante no tiene Salud
				if(pCotizante.getLineaTipoRegistro2().getTarifaEps() > 0.0){
					//Si tiene tarifa en Salud diferente a cero.
					pCotizante.registrarErrores(CodigoError.TARIFA_SALUD_4,
							"2-54", new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaEps()).toString(), linea,
							Constantes.TARIFA_CERO.toString());
				}
			}else{
				if(pCotizante.getLineaTipoRegistro2().getTarifaEps() > 0.0){
					//Si tiene tarifa de salud para Salud
					if(pCotizante.getLineaTipoRegistro2().getTarifaEps() > Constantes.TARIFA_SALUD_F){
						//Si la tarifa en Salud es mayor a la reglamentada.
						pCotizante.registrarErrores(CodigoError.TARIFA_SALUD_20,
								"2-54", new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaEps()).toString(), linea);
					}
				}else{
					if(pCotizante.getLineaTipoRegistro2().getCotizacionObligatoriaEps() > 0){
						Double cotizacion = new Double( pCotizante.getLineaTipoRegistro2().getCotizacionObligatoriaEps() );
						Double ibc = new Double( pCotizante.getLineaTipoRegistro2().getIbcEps() );
						// The Salud rate is inferred the same way, e.g. 125000 / 1000000 gives
						// 0.12500. It also needs a nonzero IBC.
						BigDecimal tarifaRe = new BigDecimal( cotizacion.doubleValue() / ibc.doubleValue())
								.setScale(5, RoundingMode.HALF_UP);

						//Si tiene aportes en Salud y tiene tarifa de Salud en cero.
						pCotizante.registrarErrores(CodigoError.TARIFA_SALUD_13, "2-54",
								new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaEps()).toString(), linea,
								tarifaRe.toString());
					}else{
						//Si la cotizaci&oacute;n obligatoria es igual a cero pero la tarifa se encuentra en blanco
						pCotizante.registrarErrores(CodigoError.ERROR_CALCULO_SALUD_PLANILLA_F,
								"2-54", "", linea);
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de pension del cotizante
	 * @param linea
	 * @param linea1
	 * @throws Exception
	 */
	public TarifasTO validarTarifaPension(LineaRegistroTipo2 linea, LineaRegistroTipo1 linea1) throws Exception {

		TarifasTO tarifaPensionTO = new TarifasTO();
		try {
			//Se crea un string array con los datos del encabezado (Periodo pension)
			String[] periodo = linea1.getPeriodoNoSalud().split("-");
			String annoPeriodoPension = periodo[0];
			String mesPeriodoPension = periodo[1];
			List<Float> tarifasResueltas = new ArrayList<>();
			try {
				// Everything from building the period to resolving rates sits inside this inner
				// try. A bad month, a non-numeric subtipo or tipo de entidad, or a resolver
				// failure ends here as TARIFA_PENSION_21 instead of propagating.
				YearMonth periodoPension = YearMonth.of(Integer.valueOf(annoPeriodoPension), Integer.valueOf(mesPeriodoPension));
				
				Map<TarifaVarEnum, Object> mapaTarifaArgs = new TarifasArgsBuilder(PilaContext.ACTIVOS, net.dordelix.pila.nucleo.Subsistema.PENSION)
						.putArgument(TarifaVarEnum.PERIODO, periodoPension)
						.putArgument(TarifaVarEnum.TIPO_COTIZANTE, DataTypeConverter.convert(linea.getTipoCotizanteFormato(), TarifaVarEnum.TIPO_COTIZANTE.getType()))
						.putArgument(TarifaVarEnum.SUBTIPO_COTIZANTE, DataTypeConverter.convert(Integer.valueOf(linea.getSubTipoCotizante()), TarifaVarEnum.SUBTIPO_COTIZANTE.getType()))
						.putArgument(TarifaVarEnum.EXTRANJERO, DataTypeConverter.convert(linea.getExtranjeroNoObligadoCotizar(), Character.class ,CommonsConversionMapping.CHARACTER_X_EMPTY))
						.putArgument(TarifaVarEnum.INDICADOR_TARIFA_ESPECIAL, DataTypeConverter.convert(linea.getIndicadorTarifaPensiones(), TarifaVarEnum.INDICADOR_TARIFA_ESPECIAL.getType()))
						.putArgument(TarifaVarEnum.CODIGO_ADIMINISTRADORA, DataTypeConverter.convert(linea.getAfp(), TarifaVarEnum.CODIGO_ADIMINISTRADORA.getType()))
						.putArgument(TarifaVarEnum.NOVEDAD_SLN, linea.getSln())
						.putArgument(TarifaVarEnum.TIPO_ENTIDAD, DataTypeConverter.convert(Integer.valueOf(linea1.getRegistroAportante().getTipoEntidad()), TarifaVarEnum.TIPO_ENTIDAD.getType()))
						.putArgument(TarifaVarEnum.TIPO_PLANILLA, DataTypeConverter.convert(linea1.getTipoPlanilla(), TarifaVarEnum.TIPO_PLANILLA.getType()))
						.build();
				
				
				
				tarifasResueltas = TarifasResolver.resolve(mapaTarifaArgs);
			} catch (Exception e) {
				// On resolver failure the TO carries no list of rates, so callers that pass
				// getLstTarifas() send whatever the TO holds by default.
				tarifaPensionTO.setTarifaValida(false);
				tarifaPensionTO.setCodigoError(CodigoError.TARIFA_PENSION_21);
				return tarifaPensionTO;
			}
			
			
			
			// List.contains uses Float.equals, so the declared double rate must be narrowed to
			// float first; a boxed Double would never equal any resolved Float entry. Both sides
			// are then compared exactly as floats.
			boolean tarifaValida = tarifasResueltas.contains(Double.valueOf(linea.getTarifaAfp()).floatValue());
			if(!tarifaValida){
				// The expected-rates message uses Float.toString, so resolved values show in float
				// form, e.g. 0.16 rather than 0.1600000.
				List<String> tarifasString = tarifasResueltas.stream().map(Object::toString).collect(Collectors.toList());
				tarifaPensionTO.setCodigoError(CodigoError.TARIFA_PENSION_16);
				tarifaPensionTO.setLstTarifas(String.join(",", tarifasString));
			}
			tarifaPensionTO.setTarifaValida(tarifaValida);

		} catch (Exception e) {
			throw e;
		}
		return tarifaPensionTO;
	}

	/**
	 * Metodo que valida la tarifa de salud del cotizante.
	 * @param linea
	 * @param linea1
	 * @return TarifasTO En caso de tener el codigoError; Error al obtener el &aacute;rbol, cotizante no exonerado apotante, no se encontraron hijos.
	 * En caso contrario de una lista de tarifa
	 * @throws Exception
	 */
	public TarifasTO validarTarifaSalud(LineaRegistroTipo2 linea, LineaRegistroTipo1 linea1) throws Exception {

		String rta;
		String [] tarifas;
		String [] tarifasSaludPosible = null;
		String [] rango;
		TarifasTO tarifaSaludTO = new TarifasTO();
		try {
			//Se crea un string array con los datos del encabezado (Periodo salud).
			String[] periodo = linea1.getPeriodoSalud().split("-");
			String annoPeriodoSalud = periodo[0];
			String mesPeriodoSalud = periodo[1];
			RegistroAportante registro =  linea1.getRegistroAportante();

			// Only "", "n" or "N" count as not exonerated for the aportante. Any other value,
			// including lowercase "s", is sent as "S".
			String aportanteExonerado = ( registro.getExoParafSalud().equals("") || registro.getExoParafSalud().equals("n") || registro.getExoParafSalud().equals("N") ) ? "N" : "S";
			// For the cotizante a blank char, 'n' or 'N' means not exonerated; every other char is
			// sent as "S".
			String cotizanteExonerado = ( linea.getExoParafSalud() == ' ' || linea.getExoParafSalud() == 'n' || linea.getExoParafSalud() == 'N') ? "N" : "S";

			boolean tieneTarifaValida = false;

			// Text arguments are wrapped in single quotes for the decision tree. No SLN is sent as
			// "' '", and a colombiano residente en el exterior as "'X'", otherwise "''".
			rta = FachadaInterssi.resolverTipoCotizante(linea.getTipoCotizanteFormato(), annoPeriodoSalud+"", "'"+registro.getClase()+"'",
					linea.isColombianoResideExterior()?"'X'":"''", linea.isSLN()?"'"+linea.getSln()+"'":"' '", "'"+linea.getDepartamento()+"'",
							Utilidades.diferenciaAnios(registro.getClase(), registro.getFechaMatriculaMercantil(), linea1.getAnnoPeriodoSalud()),
									linea1.getTipoPlanilla(), mesPeriodoSalud, aportanteExonerado, cotizanteExonerado, (float)linea.getTarifaEps(),
											linea.getSubTipoCotizanteFormato(), linea.getEps(), registro.getNumeroIdentificacion(), registro.getTipoEntidad());

			//Para la planilla J se agregan las tarifas con novedad SLN.
			if(linea1.getTipoPlanilla().contains("J")){
				String tarifasSLN = FachadaInterssi.resolverTipoCotizante(linea.getTipoCotizanteFormato(), annoPeriodoSalud+"", "'"+registro.getClase()+"'",
						linea.isColombianoResideExterior()?"'X'":"''", "'X'", "'"+linea.getDepartamento()+"'",
								Utilidades.diferenciaAnios(registro.getClase(), registro.getFechaMatriculaMercantil(), linea1.getAnnoPeriodoSalud()),
										linea1.getTipoPlanilla(), mesPeriodoSalud, aportanteExonerado, cotizanteExonerado, (float)linea.getTarifaEps(),
												linea.getSubTipoCotizanteFormato(), linea.getEps(), registro.getNumeroIdentificacion(), registro.getTipoEntidad());

				if(rta != null && !rta.equals(""))
					rta = rta + "," + tarifasSLN;

			}

			// A null response leaves the TO untouched: no error code, no list and no validity flag
			// is set here.
			if(rta != null){
				// The response is one of several forms. An empty string means no decision tree was
				// found. "-998" maps to TARIFA_SALUD_26 and "-999" to
				// COTIZANTE_NO_EXONERADO_APORTANTE. Anything else is a comma list of exact rates
				// and/or "min:max" ranges, e.g. "0.04,0.085:0.125".
				if(rta.equals(""))
					tarifaSaludTO.setCodigoError(CodigoError.ARBOL_SALUD_NO_ENCONTRADO);
				else if (rta.equals("-998"))
					tarifaSaludTO.setCodigoError(CodigoError.TARIFA_SALUD_26);
				else if (!rta.equals("-999")){
					// The code is set before the rates are scanned. It only matters when no entry
					// matches, because a valid TO is not read for its code.
					tarifaSaludTO.setCodigoError(CodigoError.TARIFA_SALUD_13);
					//Si la tarifa es una lista de tarifas.
					tarifas = rta.split(",");
					tarifasSaludPosible = new String[tarifas.length];
					int indice = 0;
					for (String tarifa : tarifas){
						//Si la tarifa no es un rango
						if (!tarifa.contains(":")){
							double d = Double.parseDouble(tarifa);
							tarifasSaludPosible[indice] = String.valueOf(tarifa);
							// The parsed text is compared exactly with the declared double. "0.04"
							// matches a declared 0.04 but not 0.0400001.
							if (d == linea.getTarifaEps())
								tieneTarifaValida = true;
						}else{
							//Si la tarifa es un rango minimo:maximo
							rango = tarifa.split(":");
							// Range bounds are inclusive. With "0.04:0.125", both 0.04 and 0.125
							// pass, and 0.03 does not.
							if (linea.getTarifaEps()  >= Double.valueOf(rango[0]) && linea.getTarifaEps() <= Double.valueOf(rango[1]) ){
								tarifasSaludPosible[indice] = String.valueOf(rango[0]);
								tarifasSaludPosible[indice] = String.valueOf(rango[1]);
								tieneTarifaValida = true;
							}
						}
						indice ++;
					}
				}else{
					//Si el cotizante no es exonerado que el aportante.
					tarifaSaludTO.setCodigoError(CodigoError.COTIZANTE_NO_EXONERADO_APORTANTE);
				}

				// In the "", "-998" and "-999" branches the flag was never set to true, so those
				// responses always yield an invalid rate.
				if (!tieneTarifaValida){
					tarifaSaludTO.setTarifaValida(false);
				}else{
					tarifaSaludTO.setTarifaValida(true);
				}
				// The raw response, ranges included, is what the error message lists as allowed
				// rates.
				tarifaSaludTO.setLstTarifas(rta);
			}
			return tarifaSaludTO;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de Pension cuando el cotizante no esta obligado.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarPensionCero(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			//Si tiene aportes en pension
			if(pCotizante.getLineaTipoRegistro2().getTarifaAfp() != 0.0){
				pCotizante.registrarErrores(CodigoError.TARIFA_PENSION_22, "2-46",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaAfp()).toString(), linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de Salud cuando el cotizante no esta obligado.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void saludNo(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			if(pCotizante.getLineaTipoRegistro2().getTarifaEps() != 0.0){
				//Si tiene aportes en Salud debe tener registrada la EPS
				pCotizante.registrarErrores(CodigoError.TARIFA_SALUD_25, "2-54",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaEps()).toString(), linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo para la clase de riesgo 4; no aplica validaciones.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void claseRiesgoCuatro(Cotizante pCotizante) throws Exception{
	}

	/**
	 * Metodo que valida la tarifa de SENA para los cotizantes.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void senaObligatorio(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			RegistroAportante registro = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
			ValidadorBeneficiosAportante validadorBenAportante = new ValidadorBeneficiosAportante();
			boolean tarifaSenaInstitucionPublica = ParametrosInterssi.seEncuentraValorEnListado("tarifaSENAEducacionSuperior",
					registro.getNumeroIdentificacion());
			boolean tarifaCeroValida = Utilidades.esPeriodoLey1067(pCotizante.getLineaTipoRegistro1(), ConfiguracionesHelper.getMapaParametros(),
					pCotizante.getLineaTipoRegistro1().getRegistroAportante().getExoParafSalud().equals("S")) && linea.isCotizanteExoneradoLey1607();
			// Java binds && tighter than ||, so this reads (not listed in "noAportaSENA" and not
			// in "tarifaSENAEducacionSuperior") or planilla N. On planilla N the flag is always
			// true, whatever the listings say.
			boolean aportaSENA = !ParametrosInterssi.seEncuentraValorEnListado("noAportaSENA", registro.getNumeroIdentificacion()) &&
					!tarifaSenaInstitucionPublica || encabezado.getTipoPlanilla().equals("N");
			boolean nitExentoParafiscales = ParametrosInterssi.seEncuentraValorEnListado("esNitExentoParafAusent",
					encabezado.getNumeroDocumento());
			boolean cotizanteExonerado = validadorBenAportante.validarCotizanteExonerado(linea.getTipoCotizanteFormato()+"",
					registro.getExoParafSalud(), linea.getExoParafSalud()+"", false);
			Map<String, BigDecimal> tarifasParafiscales = validadorBenAportante.obtenerTarifasParafiscalesAportante(linea.getTipoCotizanteFormato(), 
					cotizanteExonerado, registro.getClase() + "", encabezado.getAnnoPeriodoNOSalud(), encabezado.getMesPeriodoNOSalud(), 
							getDifereciaAnos(encabezado), tarifaSenaInstitucionPublica);

			//Validar si el aportante debe aportar a SENA.
			if(ValidadorCotizanteSubsistema.cotizanteAportaSENA(pCotizante)){
				if(pCotizante.getLineaTipoRegistro2().getTarifaSENA() != Constantes.TARIFA_CERO.doubleValue()){
					if(pCotizante.getLineaTipoRegistro2().novedadAfectaAporteCCF() &&
							!nitExentoParafiscales){
						//Si tiene tarifa de SENA no debe tener suspensi&oacute;n en las novedades.
						pCotizante.registrarErrores(CodigoError.TARIFA_CCF_PARAFISCALES_15, "SENA",
								"2-66", new StringBuilder().append(linea.getTarifaSENA()).toString(), linea,
								Constantes.TARIFA_CERO.toString());
						return;
					}else if(tarifaCeroValida || !aportaSENA){
						//Para el caso que se aporte totalmente exonerado, no debe tener SENA.
						pCotizante.registrarErrores(CodigoError.TARIFA_CCF_PARAFISCALES_16, "SENA",
								"2-66", new StringBuilder().append(linea.getTarifaSENA()).toString(), linea,
								Constantes.TARIFA_CERO.toString());
						return;
					}
				}
				
				// Clase C always returns after comparing with the single parameter rate. Unlike
				// cajas and ICBF, this comparison also runs in the Ley 1067/1607 zero case.
				if(registro.getClase() == 'C'){
					double taridaSenaValida = Double.parseDouble(tarifasParafiscales.get("SENA").toPlainString());
					if(taridaSenaValida != linea.getTarifaSENA()){
						pCotizante.registrarErrores(CodigoError.TARIFA_VALIDA, "SENA", "2-66",
								String.valueOf(linea.getTarifaSENA()), linea, taridaSenaValida + "");
					}
					return;
				}else if(registro.getClase() == 'D' && !pCotizante.getLineaTipoRegistro2().isSLN() && !linea.isCotizanteExoneradoLey1607() && !linea.tieneNovedadAusentismo()){
					Map<String, BigDecimal> tarifasParafiscalesAportanteD = validadorBenAportante.obtenerTarifasParafiscalesAportanteClaseD(linea.getTipoCotizanteFormato(),
							cotizanteExonerado, registro.getBen_1429_ccf(), registro.getDepartamentoMM(),
								registro.getFechaMatriculaMercantil(), encabezado.getAnnoPeriodoSalud(),
								new BigDecimal(tarifasParafiscales.get("CCF").toPlainString()),
								new BigDecimal(tarifasParafiscales.get("SENA").toPlainString()),
								new BigDecimal(tarifasParafiscales.get("ICBF").toPlainString()),
								tarifaSenaInstitucionPublica, 
								encabezado.getAnnoPeriodoNOSalud(), encabezado.getMesPeriodoNOSalud());
					
					// The expected SENA rate comes from the class-D calculation. Tipo de cotizante
					// 40 is exempt.
					double taridaSenaValida = Double.parseDouble(tarifasParafiscalesAportanteD.get("SENA").toPlainString());
					if (pCotizante.getLineaTipoRegistro2().getTarifaSENA() != taridaSenaValida
							&& !pCotizante.getLineaTipoRegistro2().isTipoCotizanteIncluido(40)) {
						pCotizante.registrarErrores(CodigoError.TARIFA_SENA_APORTANTE_D, "2-66",
								String.valueOf(linea.getTarifaSENA()), linea, taridaSenaValida + "");
					}
					return;
				}else if( pCotizante.getLineaTipoRegistro2().getTarifaSENA() == Constantes.TARIFA_CERO.doubleValue() ){
					//Si la tarifa de SENA es cero y no hay novedad que afecte el aporte, debe tener tarifa.
					if(!linea.novedadAfectaAporteCCF() && !nitExentoParafiscales && aportaSENA && !tarifaCeroValida){
						pCotizante.registrarErrores(CodigoError.TARIFA_SENA_18, "SENA", "2-66",
								new StringBuilder().append(linea.getTarifaSENA()).toString(), linea,
								new StringBuilder().append(Constantes.TARIFA_SENA).toString());
						return;
					}else if(linea.getIbcOtrosParafiscales() > 0 && nitExentoParafiscales && linea.tieneNovedadAusentismo() && aportaSENA &&
							 !tarifaCeroValida && !linea.novedadAfectaAporteCCF()){
						pCotizante.registrarErrores(CodigoError.TARIFA_PARAFISCALES_16, "SENA", "2-66",
								new StringBuilder().append(linea.getTarifaSENA()).toString(), linea,
								new StringBuilder().append(Constantes.TARIFA_SENA).toString());
						return;
					}
				}else{	

				// Reached only for a nonzero rate under clases other than C and the qualifying D.
				// The list starts with the general SENA rate.
				List<Double> tarifasValidas = new ArrayList<>();
				tarifasValidas.add(Constantes.TARIFA_SENA);

				// For tipo de entidad 1, the public rate is added when the aportante declares 'S'
				// for getAportaEM or the header has a tipo de archivo.
				if(registro.getTipoEntidad() == 1 && ( registro.getAportaEM()=='S' || encabezado.getTipoArchivo() != null)){
					tarifasValidas.add(Constantes.TARIFA_SENA_PUBLICAS);
					// Without a tipo de archivo, only the public rate remains. Example: tipo de
					// entidad 1, aportaEM 'S' and a null tipo de archivo accept only
					// TARIFA_SENA_PUBLICAS.
					if(encabezado.getTipoArchivo() == null){
						tarifasValidas.remove(Constantes.TARIFA_SENA);
					}
				}

				// The declared double is boxed and matched with equals, so it must equal one list
				// entry exactly.
				if( !tarifasValidas.contains(pCotizante.getLineaTipoRegistro2().getTarifaSENA())){
					//Si la tarifa no esta entre las tarifas validas
					pCotizante.registrarErrores(CodigoError.TARIFA_SENA_9, "2-66",
							String.valueOf(linea.getTarifaSENA()), linea,
							tarifasValidas.stream().map(Object::toString).collect(Collectors.joining(",")));

					
				}
			}
			}else if (linea.getTarifaSENA() > 0.0){
				//Si el cotizante no tiene SENA la tarifa debe ser 0.0
				pCotizante.registrarErrores(CodigoError.TARIFA_PARAFISCALES_1, "SENA", "2-66",
						new StringBuilder().append(linea.getTarifaSENA()).toString(), linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de ICBF para un aportante obligado.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void icbfObligatorio(Cotizante pCotizante) throws Exception {
		
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			RegistroAportante registro = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
			ValidadorBeneficiosAportante validadorBenAportante = new ValidadorBeneficiosAportante();

			// Either not listed in "noAportaICBF" or planilla N is enough. Unlike SENA, the
			// educacion superior listing plays no part.
			boolean aportaICBF = !ParametrosInterssi.seEncuentraValorEnListado("noAportaICBF", registro.getNumeroIdentificacion()) ||
					encabezado.getTipoPlanilla().equals("N");
			boolean nitExentoParafiscales = ParametrosInterssi.seEncuentraValorEnListado("esNitExentoParafAusent",
					encabezado.getNumeroDocumento());
			//Indica si aplica el periodo de Ley 1067 y el cotizante es exonerado por Ley 1607
			boolean tarifaCeroValida = Utilidades.esPeriodoLey1067(pCotizante.getLineaTipoRegistro1(), ConfiguracionesHelper.getMapaParametros(),
					pCotizante.getLineaTipoRegistro1().getRegistroAportante().getExoParafSalud().equals("S")) && linea.isCotizanteExoneradoLey1607();
			boolean tarifaSenaInstitucionPublica = ParametrosInterssi.seEncuentraValorEnListado("tarifaSENAEducacionSuperior",
					registro.getNumeroIdentificacion());
			boolean cotizanteExonerado = validadorBenAportante.validarCotizanteExonerado(linea.getTipoCotizanteFormato()+"",
					registro.getExoParafSalud(), linea.getExoParafSalud()+"", false);
			Map<String, BigDecimal> tarifasParafiscales = validadorBenAportante.obtenerTarifasParafiscalesAportante(linea.getTipoCotizanteFormato(), 
					cotizanteExonerado, registro.getClase() + "", 
							encabezado.getAnnoPeriodoNOSalud(), encabezado.getMesPeriodoNOSalud(), getDifereciaAnos(encabezado), 
								tarifaSenaInstitucionPublica);
			
			//Validar si el aportante debe aportar a ICBF.
			if(ValidadorCotizanteSubsistema.cotizanteAportaICBF(pCotizante)){
				if(pCotizante.getLineaTipoRegistro2().getTarifaICBF() != Constantes.TARIFA_CERO.doubleValue()){
					if(pCotizante.getLineaTipoRegistro2().novedadAfectaAporteCCF() &&
							!nitExentoParafiscales){
						//Si tiene tarifa de ICBF no debe tener suspensi&oacute;n en las novedades.
						pCotizante.registrarErrores(CodigoError.TARIFA_CCF_PARAFISCALES_15, "ICBF",
								"2-68", new StringBuilder().append(linea.getTarifaICBF()).toString(), linea,
								Constantes.TARIFA_CERO.toString());
						return;
					}else if(tarifaCeroValida || !aportaICBF){
						//Para el caso que se aporte totalmente exonerado, no debe tener ICBF.
						pCotizante.registrarErrores(CodigoError.TARIFA_CCF_PARAFISCALES_16, "ICBF",
								"2-68", new StringBuilder().append(linea.getTarifaICBF()).toString(), linea,
								Constantes.TARIFA_CERO.toString());
						return;
					}
				}
				
				// Clase C is compared only when the Ley 1067/1607 zero case does not apply. It
				// always returns, so the TARIFA_ICBF fallback below never applies to clase C.
				if(registro.getClase() == 'C' && !tarifaCeroValida){
					double taridaIcbfValida = Double.parseDouble(tarifasParafiscales.get("ICBF").toPlainString());
					if(taridaIcbfValida != linea.getTarifaICBF()){
						pCotizante.registrarErrores(CodigoError.TARIFA_VALIDA, "ICBF", "2-68",
								String.valueOf(linea.getTarifaICBF()), linea, taridaIcbfValida + "");
					}
					return;
				}else if(registro.getClase() == 'D' && !pCotizante.getLineaTipoRegistro2().isSLN() && !linea.isCotizanteExoneradoLey1607() && !linea.tieneNovedadAusentismo()){
					Map<String, BigDecimal> tarifasParafiscalesAportanteD = validadorBenAportante.obtenerTarifasParafiscalesAportanteClaseD(linea.getTipoCotizanteFormato(),
							cotizanteExonerado, registro.getBen_1429_ccf(), registro.getDepartamentoMM(),
								registro.getFechaMatriculaMercantil(), encabezado.getAnnoPeriodoSalud(),
								new BigDecimal(tarifasParafiscales.get("CCF").toPlainString()),
								new BigDecimal(tarifasParafiscales.get("SENA").toPlainString()),
								new BigDecimal(tarifasParafiscales.get("ICBF").toPlainString()),
								tarifaSenaInstitucionPublica, 
								encabezado.getAnnoPeriodoNOSalud(), encabezado.getMesPeriodoNOSalud());
					// The class-D ICBF rate replaces the generic one. Tipo de cotizante 40 is
					// exempt.
					double taridaIcbfValida = Double.parseDouble(tarifasParafiscalesAportanteD.get("ICBF").toPlainString());
					if (pCotizante.getLineaTipoRegistro2().getTarifaICBF() != taridaIcbfValida
							&& !pCotizante.getLineaTipoRegistro2().isTipoCotizanteIncluido(40)) {
						pCotizante.registrarErrores(CodigoError.TARIFA_ICBF_APORTANTE_D, "2-68",
								String.valueOf(linea.getTarifaICBF()), linea, taridaIcbfValida
										+ "");
					}
					return;
				}else if( pCotizante.getLineaTipoRegistro2().getTarifaICBF() == Constantes.TARIFA_CERO.doubleValue() ){
					//Si la tarifa de ICBF es cero y no hay novedad que afecte el aporte, debe tener tarifa.
					if(!linea.novedadAfectaAporteCCF() && !nitExentoParafiscales && aportaICBF && !tarifaCeroValida){
						pCotizante.registrarErrores(CodigoError.TARIFA_ICBF_9, "2-68",
								String.valueOf(linea.getTarifaICBF()), linea,
								new StringBuilder().append(Constantes.TARIFA_ICBF).toString());
						// Unlike the SENA version, this rule does not require an absence novelty.
						// The method returns after it whether or not an error was raised.
						return;
					}else if(linea.getIbcOtrosParafiscales() > 0 && nitExentoParafiscales && aportaICBF &&
							!tarifaCeroValida && !linea.novedadAfectaAporteCCF()){
						pCotizante.registrarErrores(CodigoError.TARIFA_PARAFISCALES_16, "ICBF", "2-68",
								new StringBuilder().append(linea.getTarifaICBF()).toString(), linea,
								new StringBuilder().append(Constantes.TARIFA_ICBF).toString());
					}
					return;
				}else if(pCotizante.getLineaTipoRegistro2().getTarifaICBF() != Constantes.TARIFA_ICBF.doubleValue()){
					//Si la tarifa es diferente a la tarifa de ICBF
					pCotizante.registrarErrores(CodigoError.TARIFA_ICBF_10, "2-68",
							String.valueOf(linea.getTarifaICBF()), linea, Constantes.TARIFA_ICBF.toString());
					return;
				}
			}else if (linea.getTarifaICBF() > 0.0){
				//Si el cotizante no tiene ICBF la tarifa debe ser 0.0
				pCotizante.registrarErrores(CodigoError.TARIFA_PARAFISCALES_1, "ICBF", "2-68",
						new StringBuilder().append(linea.getTarifaICBF()).toString(), linea, Constantes.TARIFA_CERO.toString());
				return;
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida los aportes de ESAP para un aportante obligado.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void esapObligatorio(Cotizante pCotizante) throws Exception {
		
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			if(ValidadorCotizanteSubsistema.debeAportarEsapMin(pCotizante)){
				// Only a zero rate is reported when contribution is required. Any nonzero rate is
				// accepted without comparison with TARIFA_ESAP_PUBLICAS.
				if(linea.getTarifaESAP() == 0.0){
					pCotizante.registrarErrores(CodigoError.TARIFA_ESAP_9, "2-70",
							new StringBuilder().append(linea.getTarifaESAP()).toString(), linea, new StringBuilder().append(Constantes.TARIFA_ESAP_PUBLICAS).toString());
				}
			}else if (linea.getTarifaESAP() > 0.0){
				pCotizante.registrarErrores(CodigoError.APORTE_ESAP_8, "2-70",
						new StringBuilder().append(linea.getTarifaESAP()).append(" ").toString(), linea, new StringBuilder().append(Constantes.TARIFA_CERO).toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida los aportes del Ministerio para un aportante obligado.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void minObligatorio(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			if(ValidadorCotizanteSubsistema.debeAportarEsapMin(pCotizante)){

				if(linea.getTarifaMEN() == 0.0){
					pCotizante.registrarErrores(CodigoError.TARIFA_MEN_9, "2-72",
							new StringBuilder().append(linea.getTarifaMEN()).toString(), linea,
							new StringBuilder().append(Constantes.TARIFA_MIN_PUBLICAS).toString());
				}
			}else if (linea.getAporteMEN() > 0){
				pCotizante.registrarErrores(CodigoError.TARIFA_MINISTERIO_3, "2-72",
						new StringBuilder().append(linea.getTarifaMEN()).toString(), linea, "0.0");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de Caja para la planilla U.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void cajasPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			if(linea.isAportaCcf()){
				//Si la planilla exige validar tarifas o es planilla X que no proviene de UGPP se valida la tarifa de caja.
				if(pCotizante.getLineaTipoRegistro2().getTarifaCCF() != 0.00 ||
						(encabezado.getTipoPlanilla().equals("X") && !encabezado.isPlanillaXUgpp()) ){
					// Planilla U validates the caja only for a nonzero rate or a planilla X not
					// from UGPP. It also needs the header to require rate validation or that same
					// planilla X condition.
					if(encabezado.isValidaCotizancionTarifas() || (encabezado.getTipoPlanilla().equals("X") && !encabezado.isPlanillaXUgpp())){
						cajas(pCotizante);
					}
				}
			}else if (linea.getTarifaCCF() > 0.0 && (linea.getDiasCcf() != 0 || !encabezado.getTipoPlanilla().equals("X")) ){
				pCotizante.registrarErrores(CodigoError.TARIFA_CCF_10, "2-64",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaCCF()).toString(), linea, "0.0");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de salud para la planilla U.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void saludPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			if(linea.isAportaEps()){
				//Validar que el tipo de cotizante o subtipo de cotizante no esten excluidos definitivamente del pago de Salud.
				if(linea.isTipoCotizanteIncluido(40,51,43,23) || 
						(linea.isTipoCotizanteIncluido(3)  && linea.isSubTipoCotizanteIncluido(10))){
					if(linea.getTarifaEps() > 0.0 ){
						pCotizante.registrarErrores(CodigoError.TARIFA_SALUD_25, "2-54",
								new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaEps()).toString(),
								linea, "0.0");
					}
				//Si la planilla exige validar tarifas o es planilla X que no proviene de UGPP se valida la tarifa de salud.
				}else if(pCotizante.getLineaTipoRegistro2().getTarifaEps() != 0.00 ||
						(encabezado.getTipoPlanilla().equals("X") && !encabezado.isPlanillaXUgpp()) ){
					if(encabezado.isValidaCotizancionTarifas() ||
							(encabezado.getTipoPlanilla().equals("X") && !encabezado.isPlanillaXUgpp())){
						salud(pCotizante);
					}
				}
			}else if (linea.getTarifaEps() > 0.0){
				pCotizante.registrarErrores(CodigoError.TARIFA_SALUD_4, "2-54",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaEps()).toString(), linea, "0.0");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de pensi&oacute;n para la planilla U.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void pensionPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			if(linea.isAportaAFP()){
				if(linea.getTarifaAfp() == 0.00){
					// A zero pension rate is validated only on planilla X not from UGPP, and only
					// when both FSP contributions are zero. Any other zero rate passes without
					// checks.
					if ( (encabezado.getTipoPlanilla().equals("X") && !encabezado.isPlanillaXUgpp()) && linea.getAportesFSPsolidaridad() == 0 && linea.getAportesFSPsubsistencia() == 0 ){
						pension(pCotizante);
					}
				//Si la planilla exige validar tarifas o es planilla X que no proviene de UGPP se valida la tarifa de pension.
				}else if ( encabezado.isValidaCotizancionTarifas() || (encabezado.getTipoPlanilla().equals("X") && !encabezado.isPlanillaXUgpp()) ){
					pension(pCotizante);
				}
			}else if (linea.getTarifaAfp() > 0.0){
				pCotizante.registrarErrores(CodigoError.TARIFA_PENSION_19, "2-46",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaAfp()).toString(), linea, "0.0");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de riesgos para la planilla U.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void riesgosPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			//Validar que el subtipo cotizante no est&eacute; excluido definitivamente del pago de Riesgos.
			if(linea.isTipoCotizanteIncluido(12,15,33,40,41,42,43,52) ||
					(linea.isTipoCotizanteIncluido(3) && linea.isSubTipoCotizanteIncluido(10) ) ){
				//Invocaci&oacute;n del metodo riesgosEnCero para las reglas adicionales de estos tipos de cotizantes.
				riesgosEnCero(pCotizante);
			}else if (linea.getDiasArp() != 0 &&
					( !pCotizante.getLineaTipoRegistro1().getCodigoARP().equals("SINARP") ||
							!pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087().equals("") || encabezado.getTipoPlanilla().equals("X"))  ){
				//Si la planilla exige validar tarifas o es planilla X que no proviene de UGPP se valida la tarifa de riesgos.
				if( linea.getTarifaArp() != 0.00 || (encabezado.getTipoPlanilla().equals("X") && !encabezado.isPlanillaXUgpp()) ){
					if(encabezado.isValidaCotizancionTarifas() || (encabezado.getTipoPlanilla().equals("X") && !encabezado.isPlanillaXUgpp())) {
						riesgos(pCotizante);
					}
				}
			}else if (linea.getTarifaArp() > 0.0 && (linea.getDiasArp() != 0 || !encabezado.getTipoPlanilla().equals("X"))){
				pCotizante.registrarErrores(CodigoError.TARIFA_RIESGOS_14, "2-61",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaArp()).toString(), linea, "0.0");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida SENA para la planilla U.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void senaPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			//Validar que el tipo o el subtipo de cotizante no est&eacute; excluidos definitivamente del pago de SENA.
			if(linea.isTipoCotizanteIncluido(2,3,4,12,15,16,19,23,33,34,35,36,40,41,42,43,44,45,47,51,52,53,54) ||
					(linea.isTipoCotizanteIncluido(3) && linea.isSubTipoCotizanteIncluido(10,11,12) ) ){
				//Invocaci&oacute;n del metodo senaCero para las reglas adicionales de estos tipos de cotizantes.
				senaCero(pCotizante);
			}else if ( linea.getDiasCcf() > 0 && linea.getIbcCcf() > 0 ){
				//Si la planilla exige validar tarifas o es planilla X que no proviene de UGPP se valida la tarifa de SENA.
				if( encabezado.isValidaCotizancionTarifas() ||
						(encabezado.getTipoPlanilla().equals("X") && !encabezado.isPlanillaXUgpp() && linea.getTarifaSENA() > 0.0) ){
					senaObligatorio(pCotizante);
				}
			}else if (linea.getTarifaSENA() > 0.0 && (linea.getDiasCcf() != 0 || !encabezado.getTipoPlanilla().equals("X")) ){
				pCotizante.registrarErrores(CodigoError.TARIFA_SENA_17, "2-66",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaSENA()).toString(), linea, "0.0");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida ICBF para la planilla U.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void icbfPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			//Validar que el tipo o subtipo cotizante no est&eacute; excluido definitivamente del pago de ICBF.
			if(linea.isTipoCotizanteIncluido(2,3,4,12,15,16,19,23,33,34,35,36,40,41,42,43,44,45,47,51,52,53,54) ||
					(linea.isTipoCotizanteIncluido(3) && linea.isSubTipoCotizanteIncluido(10,11,12) ) ){
				//Invocaci&oacute;n del metodo icbfCero para las reglas adicionales de estos tipos de cotizantes.
				icbfCero(pCotizante);
			}else if ( linea.getDiasCcf() > 0 && linea.getIbcCcf() > 0 ){
				//Si la planilla exige validar tarifas o es planilla X que no proviene de UGPP se valida la tarifa de ICBF.
				if( encabezado.isValidaCotizancionTarifas() ||
						(encabezado.getTipoPlanilla().equals("X") && !encabezado.isPlanillaXUgpp() && linea.getTarifaICBF() > 0.0) ){
					icbfObligatorio(pCotizante);
				}
			}else if (linea.getTarifaICBF() > 0.0 && (linea.getDiasCcf() != 0 || !encabezado.getTipoPlanilla().equals("X")) ){
				pCotizante.registrarErrores(CodigoError.TARIFA_ICBF_11, "2-68",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaICBF()).toString(), linea, "0.0");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida MIN para la planilla U.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void minPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			//Validar que el tipo o subtipo cotizante no est&eacute; excluido definitivamente del pago de MIN.
			if(linea.isTipoCotizanteIncluido(2,3,4,12,15,16,19,22,23,31,32,33,34,35,36,
				40,41,42,43,44,45,47,51,52,53,54,55) ||
				(linea.isTipoCotizanteIncluido(3) && linea.isSubTipoCotizanteIncluido(10,11,12) ) ||
				encabezado.getRegistroAportante().getTipoEntidad() == 2 ){
				//Invocaci&oacute;n del metodo minCero para las reglas adicionales de estos tipos de cotizantes.
				minCero(pCotizante);
			}else if ( linea.getDiasCcf() > 0 && linea.getIbcCcf() > 0 ){
				//Si la planilla exige validar tarifas o es planilla X que no proviene de UGPP se valida la tarifa de MIN.
				if( encabezado.isValidaCotizancionTarifas() ||
						(encabezado.getTipoPlanilla().equals("X") && !encabezado.isPlanillaXUgpp()) ){
					minObligatorio(pCotizante);
				}
			}else if (linea.getTarifaMEN() > 0.0){
				pCotizante.registrarErrores(CodigoError.TARIFA_MINISTERIO_9, "2-72",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaMEN()).toString(), linea, "0.0");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida ESAP para la planilla U.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void esapPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			//Validar que el tipo cotizante no est&eacute; excluido definitivamente del pago de ESAP.
			if(linea.isTipoCotizanteIncluido(2,3,4,12,15,16,19,22,23,31,32,33,34,35,36,40,41,42,
					43,44,45,47,51,52,53,54,55) ||
					(linea.isTipoCotizanteIncluido(3) && linea.isSubTipoCotizanteIncluido(10,11,12) ) ||
					encabezado.getRegistroAportante().getTipoEntidad() == 2){
				//Invocaci&oacute;n del metodo esapCero para las reglas adicionales de estos tipos de cotizantes.
				esapCero(pCotizante);
			}else if ( linea.getDiasCcf() > 0 && linea.getIbcCcf() > 0 ){
				//Si la planilla exige validar tarifas o es planilla X que no proviene de UGPP se valida la tarifa de ESAP.
				if( encabezado.isValidaCotizancionTarifas() ||
						(encabezado.getTipoPlanilla().equals("X") && !encabezado.isPlanillaXUgpp()) ){
					esapObligatorio(pCotizante);
				}
			}else if (linea.getTarifaESAP() > 0.0){
				pCotizante.registrarErrores(CodigoError.TARIFA_ESAP_10, "2-70",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaESAP()).toString(), linea, "0.0");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de SENA para aportantes No obligados.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void senaOpcional(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// The full rules apply only when IBC for other parafiscales, caja days and the SENA
			// contribution are all positive. Otherwise the rate must be zero.
			if(linea.getIbcOtrosParafiscales() > 0 && linea.getDiasccf() > 0 && linea.getAporteSENA() > 0){
				senaObligatorio(pCotizante);
			}else if (pCotizante.getLineaTipoRegistro2().getTarifaSENA() != 0.0){
				pCotizante.registrarErrores(CodigoError.TARIFA_PARAFISCALES_1, "SENA", "2-66",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaSENA()).toString(), linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de ICBF para aportantes No obligados.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void icbfOpcional(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// The same triple condition gates the ICBF rules, using the ICBF contribution.
			if(linea.getIbcOtrosParafiscales() > 0 && linea.getDiasccf() > 0 && linea.getAporteICBF() > 0){
				icbfObligatorio(pCotizante);
			}else if (pCotizante.getLineaTipoRegistro2().getTarifaICBF() != 0.0){
				pCotizante.registrarErrores(CodigoError.TARIFA_PARAFISCALES_1, "ICBF", "2-68",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaICBF()).toString(), linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de pension para la planilla N.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void pensionPlanillaN(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
			LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			// 'A' lines are checked only under omission of payment, and then only for a zero rate.
			// The full rules apply only to 'C' lines.
			if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A'){
				if(pCotizante.isOmisionPago()){
					//Invocaci&oacute;n del metodo pensionCero para las reglas adicionales de un cotizante de omision en el pago.
					pensionCero(pCotizante);
				}
			}

			if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C'){
				//Si el cotizante tiene tarifa en pension debe aportar a pension
				if( linea2.getTarifaAfp() > 0.0){
					if (!ValidadorCotizanteSubsistema.cotizanteAportaPension(pCotizante, TipoValidacion.TARIFA)){
						pCotizante.registrarErrores(CodigoError.TARIFA_PLANILLA_N_1,"Pension", "2-46",
								new StringBuilder().append(linea2.getTarifaAfp()).toString(), linea2,
								new StringBuilder().append(Constantes.TARIFA_CERO).toString());
						return;
					}
				}

				//El cotizante registra retiro por pension.
				if (linea2.isRetP()){
					// Only a retiro reported on the C line but not in the A totals is compared.
					// Because && binds tighter than ||, a zero rate alone raises the error.
					// Otherwise the error needs equal totals and a purpose other than
					// REPORTE_NOVEDADES_OMITIDAS.
					if (  !totalLineasA.isRetPLineaA() ){
						//Verificar si los valores de la linea C coincide con la linea A
						boolean error = linea2.getTarifaAfp() == 0.0 || totalLineasC.getCotizacionObligatoriaAfp() == totalLineasA.getCotizacionObligatoriaAfp()
								&& totalLineasC.getIbcAfp() == totalLineasA.getIbcAfp()
								&& !encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS);

						if(error){
							pCotizante.registrarErrores(CodigoError.TARIFA_PLANILLA_N_3,"Pension", "2-46",
									new StringBuilder().append(linea2.getTarifaAfp()).toString(), linea2);
							return;
						}
					}
				}
				// Reached only when no earlier planilla N error returned. Full pension validation
				// is followed by the FSP pairing check.
				pension(pCotizante);
				//Validar aportes en solidaridad y subsistencia
				validarSolidaridadYSubsistencia(linea2, pCotizante);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Validar los valores en solidaridad y subsistencia de una linea tipo 2
	 * @param linea
	 * @param pCotizante
	 */
	private void validarSolidaridadYSubsistencia(LineaRegistroTipo2 linea, Cotizante pCotizante) {

		// Solidaridad and subsistencia must be both zero or both positive. Only one positive
		// raises an error on the field that is zero.
		if(linea.getAportesFSPsolidaridad() == 0 && linea.getAportesFSPsubsistencia() > 0){
			pCotizante.registrarErrores(CodigoError.FONDO_SOLIDARIDAD_4,"Aporte Fondo Solidaridad", "2-51",
					new StringBuilder().append(linea.getAportesFSPsolidaridad()).toString(), linea);
			return;
		}else if(linea.getAportesFSPsubsistencia() == 0 && linea.getAportesFSPsolidaridad() > 0){
			pCotizante.registrarErrores(CodigoError.FONDO_SUBSISTENCIA_4,"Aporte Fondo Subsistencia", "2-52",
					new StringBuilder().append(linea.getAportesFSPsubsistencia()).toString(), linea);
			return;
		}
	}

	/**
	 * Metodo que valida la tarifa de salud para la planilla N.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void saludPlanillaN(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();

			if(pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A'){
				if(pCotizante.isOmisionPago()){
					//Invocaci&oacute;n del metodo saludNo para las reglas adicionales de un cotizante de omision en el pago.
					saludNo(pCotizante);
				}else{
					// Omission 'A' lines get the zero rule. Other 'A' lines compare rate,
					// contribution and IBC only when Salud is contributed.
					if( !ValidadorCotizanteSubsistema.sinAporteSalud(pCotizante)){
						//Validar el campo tarifa en la linea A.
						validarTarifaPlanillaNLineaA(linea2.getCotizacionObligatoriaEps(), linea2.getTarifaEps(), linea2.getIbcEps(), pCotizante);
					}
				}
			}

			if(pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C'){
				// On 'C' lines a positive Salud rate while not contributing stops with N_1.
				// Otherwise the full Salud rules run.
				if( linea2.getTarifaEps() > 0.0 && !ValidadorCotizanteSubsistema.cotizanteAportaSalud(pCotizante, TipoValidacion.TARIFA)){
					pCotizante.registrarErrores(CodigoError.TARIFA_PLANILLA_N_1,"Salud", "2-54",
							new StringBuilder().append(linea2.getTarifaEps()).toString(), linea2,
							new StringBuilder().append(Constantes.TARIFA_CERO).toString());
					return;
				}
				salud(pCotizante);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de riesgos para la planilla N.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void riesgosPlanillaN(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
			LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A'){
				if(pCotizante.isOmisionPago()){
					//Invocaci&oacute;n del metodo riesgosEnCero para las reglas adicionales de un cotizante de omision en el pago.
					riesgosEnCero(pCotizante);
				}
			}

			if ( pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C'){
				if( linea2.getTarifaArp() > 0.0 && !ValidadorCotizanteSubsistema.cotizanteAportaRiesgos(pCotizante)){
					pCotizante.registrarErrores(CodigoError.TARIFA_PLANILLA_N_1,"Riesgos", "2-61",
							new StringBuilder().append(linea2.getTarifaArp()).toString(), linea2,
							new StringBuilder().append(Constantes.TARIFA_CERO).toString());
					return;
				}

				//El cotizante registra ingreso o retiro por riesgos.
				if ( (linea2.isIngR() &&  !totalLineasA.isIngRLineaA()) || (linea2.isRetR() &&  !totalLineasA.isRetRLineaA()) ){
					//Verificar si los valores de la linea C coincide con la linea A
					boolean error = linea2.getTarifaArp() == 0.0 ||  totalLineasC.getDiasArp()== totalLineasA.getDiasArp() &&
							totalLineasC.getIbcArp()== totalLineasA.getIbcArp() && !encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS);
					if(error){
						pCotizante.registrarErrores(CodigoError.TARIFA_PLANILLA_N_3,"Riesgos", "2-61",
								new StringBuilder().append(linea2.getTarifaArp()).toString(), linea2);
						return;
					}
				}
				riesgos(pCotizante);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida las cajas para la planilla N.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void cajasPlanillaN(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
			LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			if(pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A'){
				if(pCotizante.isOmisionPago()){
					//invocacion de cajaEnCero para las reglas adicionales de un cotizante
					//de omision en el pago.
					cajaEnCero(pCotizante);
				}
			}

			if ( pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C'){
				if( linea2.getTarifaCCF() > 0.0 && !ValidadorCotizanteSubsistema.cotizanteAportaCCF(pCotizante)){
					pCotizante.registrarErrores(CodigoError.TARIFA_PLANILLA_N_1,"Cajas", "2-64",
							new StringBuilder().append(linea2.getTarifaCCF()).toString(), linea2,
							new StringBuilder().append(Constantes.TARIFA_CERO).toString());
					return;
				}

				//El cotizante registra ingreso o retiro por cajas.
				if ( (linea2.isIngC() &&  !totalLineasA.isIngCLineaA()) || (linea2.isRetC() &&  !totalLineasA.isRetCLineaA() ) ){
					//Verificar si los valores de la linea C coincide con la linea A
					boolean error = linea2.getTarifaCCF() == 0.0 ||  totalLineasC.getDiasccf()== totalLineasA.getDiasccf() &&
							totalLineasC.getIbcCcf()== totalLineasA.getIbcCcf() && !encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS);
					if(error){
						pCotizante.registrarErrores(CodigoError.TARIFA_PLANILLA_N_3,"Cajas", "2-64",
								new StringBuilder().append(linea2.getTarifaCCF()).toString(), linea2);
						return;
					}
				}
				// With purpose LIQUIDACION_PRESTACIONES a zero rate is an error and the full caja
				// rules are skipped. A nonzero rate goes through them.
				if( linea2.getTarifaCCF() == 0.0 && encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.LIQUIDACION_PRESTACIONES) ){
					pCotizante.registrarErrores(CodigoError.PARAFISCALES_PLANILLA_N,"Tarifa Cajas", "2-64",
							new StringBuilder().append(linea2.getTarifaCCF()).toString(), linea2);
				}else{
					cajas(pCotizante);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida SENA para la planilla N.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void senaPlanillaN(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			pCotizante.getTotalesLineasA();
			pCotizante.getTotalesLineasC();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			if(pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A'){
				if(pCotizante.isOmisionPago()){
					//Invocaci&oacute;n del metodo senaCero para las reglas adicionales de un cotizante de omision en el pago.
					senaCero(pCotizante);
				}
			}

			if ( pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C'){
				if( linea2.getTarifaSENA() > 0.0 && !ValidadorCotizanteSubsistema.cotizanteAportaSENA(pCotizante)){
					pCotizante.registrarErrores(CodigoError.TARIFA_PLANILLA_N_1,"Sena", "2-66",
							new StringBuilder().append(linea2.getTarifaSENA()).toString(), linea2,
							Constantes.TARIFA_CERO.toString());
					return;
				}

				// Same rule for SENA: zero under LIQUIDACION_PRESTACIONES is flagged, and any
				// other case runs the full SENA rules.
				if( linea2.getTarifaSENA() == 0.0 && encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.LIQUIDACION_PRESTACIONES) ){
					pCotizante.registrarErrores(CodigoError.PARAFISCALES_PLANILLA_N,"Tarifa Sena", "2-66",
							new StringBuilder().append(linea2.getTarifaSENA()).toString(), linea2);
				}else{
					senaObligatorio(pCotizante);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida ICBF para la planilla N.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void icbfPlanillaN(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			pCotizante.getTotalesLineasA();
			pCotizante.getTotalesLineasC();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			if(pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A'){
				if(pCotizante.isOmisionPago()){
					//Invocaci&oacute;n del metodo icbfCero para las reglas adicionales de un cotizante de omision en el pago.
					icbfCero(pCotizante);
				}
			}

			if ( pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C'){
				if( linea2.getTarifaICBF() > 0.0 && !ValidadorCotizanteSubsistema.cotizanteAportaICBF(pCotizante)){
					pCotizante.registrarErrores(CodigoError.TARIFA_PLANILLA_N_1,"Icbf", "2-68",
							new StringBuilder().append(linea2.getTarifaICBF()).toString(), linea2,
							new StringBuilder().append(Constantes.TARIFA_CERO).toString());
					return;
				}
				if( linea2.getTarifaICBF() == 0.0 && encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.LIQUIDACION_PRESTACIONES) ){
					pCotizante.registrarErrores(CodigoError.PARAFISCALES_PLANILLA_N,"Tarifa Icbf", "2-68",
							new StringBuilder().append(linea2.getTarifaICBF()).toString(), linea2);
				}else{
					icbfObligatorio(pCotizante);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida ESAP para la planilla N.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void esapPlanillaN(Cotizante pCotizante) throws Exception {

		try {
			pCotizante.getLineaTipoRegistro2();
			pCotizante.getTotalesLineasA();
			pCotizante.getTotalesLineasC();
			pCotizante.getLineaTipoRegistro1();

			if(pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A'){
				if(pCotizante.isOmisionPago()){
					//Invocaci&oacute;n del metodo esapCero para las reglas adicionales de un cotizante de omision en el pago.
					esapCero(pCotizante);
				}
			}

			// On 'C' lines ESAP always goes through the obligatory rules, with no N_1 check first.
			if ( pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C'){
				esapObligatorio(pCotizante);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida MIN para la planilla N.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void minPlanillaN(Cotizante pCotizante) throws Exception {

		try {
			pCotizante.getLineaTipoRegistro2();
			pCotizante.getTotalesLineasA();
			pCotizante.getTotalesLineasC();
			pCotizante.getLineaTipoRegistro1();

			if(pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A'){
				if(pCotizante.isOmisionPago()){
					//Invocaci&oacute;n del metodo minCero para las reglas adicionales de un cotizante de omision en el pago.
					minCero(pCotizante);
				}
			}

			if ( pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C'){
				minObligatorio(pCotizante);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa de ESAP cuando el cotizante no esta obligado
	 * @param pCotizante
	 * @throws Exception
	 */
	public void esapOpcional(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// Without a caja, the ESAP rate must be zero. With any caja, the obligatory ESAP rules
			// apply.
			if(linea.getCcf() == null || linea.getCcf().equals("SINCCF") || linea.getCcf().equals("")){
				if(linea.getTarifaESAP() != 0.0){
					pCotizante.registrarErrores(CodigoError.TARIFA_PARAFISCALES_1, "ESAP", "2-70",
							new StringBuilder().append(linea.getTarifaESAP()).toString(), linea, Constantes.TARIFA_CERO.toString());
				}
			}else{
				esapObligatorio(pCotizante);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que valida la tarifa MIN cuando el cotizante no esta obligado
	 * @param pCotizante
	 * @throws Exception
	 */
	public void minOpcional(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			if(linea.getCcf() == null || linea.getCcf().equals("SINCCF") || linea.getCcf().equals("")){
				if(linea.getTarifaMEN() != 0.0){
					pCotizante.registrarErrores(CodigoError.TARIFA_PARAFISCALES_1, "MINISTERIO", "2-72",
							new StringBuilder().append(linea.getTarifaMEN()).toString(), linea, Constantes.TARIFA_CERO.toString());
				}
			}else{
				minObligatorio(pCotizante);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Se valida que la tarifa de pension este en cero, para los cotizantes omision en el pago.
	 * @param pCotizante
	 * @throws Exception
	 */
	public void pensionCero(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			//Tarifa de pension diferente a cero.
			if(pCotizante.getLineaTipoRegistro2().getTarifaAfp() != 0.0){
				pCotizante.registrarErrores(CodigoError.TARIFA_PENSION_19, "2-46",
						new StringBuilder().append(pCotizante.getLineaTipoRegistro2().getTarifaAfp()).toString(), linea, Constantes.TARIFA_CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Metodo que obtiene la diferencia de anos para una clase de empleador.
	 * @return El numero de anos de la diferencia.
	 * @param encabezado
	 */
	private int getDifereciaAnos(LineaRegistroTipo1 encabezado){
		String fecha = encabezado.getRegistroAportante().getFechaMatriculaMercantil();
		
		//Para la clase C se toma la fecha de instalacion de la pyme o la de inicio de concordato
		if( encabezado.getRegistroAportante().getClase()  == 'C') {
			// For clase C the start date is the pyme installation date from configuration, or the
			// concordato start date when no pyme record exists. Other clases use the matricula
			// mercantil date.
			RegistradosPymes pymes = ConfiguracionesHelper.getRegistradosPymes();
			
			if(pymes !=  null) {
				fecha = FechasUtils.getStringFromDate(pymes.getFechaInstalacion());
			}else {
				fecha = encabezado.getRegistroAportante().getFechaInicioConcordato();
			}
			
		}
		// The difference is taken against the Salud period year, even though callers pair it with
		// the no-Salud period.
		return Utilidades.diferenciaAnios(encabezado.getRegistroAportante().getClase(), fecha, encabezado.getAnnoPeriodoSalud());
		
	}

	/**
	 * Metodo que se encarga de validar la tarifa del cotizante Salud
	 * @param cotizacion
	 * @param tarifa
	 * @param ibc
	 * @param pCotizante
	 */
	private void validarTarifaPlanillaNLineaA(long cotizacion, double tarifa, long ibc, Cotizante pCotizante) {

		LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
		boolean exoneradoConSln = linea2.isCotizanteExoneradoLey1607() && linea2.isSLNX();
		// A rate is required when none of these apply: Ley 1607 exoneration with SLN X, SLN C,
		// colombiano residente en el exterior, or the two excluded tipos. Contribution or IBC must
		// also be positive. Example: contribution 0, IBC 500000 and rate 0 gives
		// TARIFA_MAYOR_CERO.
		boolean tarifaNoCero = !exoneradoConSln && !linea2.isSLNC() && !linea2.isColombianoResideExterior() &&
				linea2.getTipoCotizante() != TipoCotizante.BENEFICIARIO_UPC_ADICIONAL.getValue().intValue()
				&& linea2.getTipoCotizante() != TipoCotizante.DEPENDIENTE_REGIMEN_ESPECIAL_Y_EXCEPCION.getValue().intValue() 
				&& (cotizacion > 0 || ibc > 0);
		if(tarifaNoCero && tarifa == 0.0){
			pCotizante.registrarErrores(CodigoError.TARIFA_MAYOR_CERO,"Salud", "2-54",
					new StringBuilder().append(tarifa).toString(), linea2);
		}else if(ibc == 0 && tarifa > 0){
			pCotizante.registrarErrores(CodigoError.TARIFA_CERO,"Salud", "2-54",
					new StringBuilder().append(tarifa).toString(), linea2,
					Constantes.TARIFA_CERO.toString());
		}
	}
}
