/*
 * Validates the IBC and basic-salary values of one cotizante's type 2 line for each subsystem:
 * pension, health, risks, CCF boxes and other parafiscales. Each failure is recorded through
 * pCotizante.registrarErrores with an error code, a field code such as "2-42" and often an
 * expected value. The public methods are variants for planilla types F, N and U and for particular
 * cotizante types, and most of them delegate to a few core checks: pension, salud, cajas and
 * riesgosObligatorio. Those core checks look up the minimum salary and compute an expected IBC
 * with Calculador.calcularIBC_cargueArchivo. Pension, salud and riesgosObligatorio then recompute
 * it with a variation when isVst() holds and check the cotizante's total against a 20, 25 or 45
 * minimum-salary cap before comparing. The class declares no fields; every method reads the lines
 * held by the Cotizante, writes errors back to it, and many stop at the first error they record.
 */
package net.dordelix.validaciones.validador;

import com.jtccia.aportes.Calculador;
import com.jtccia.aportes.Subsistema;
import com.jtccia.util.FechaUtil;
import com.jtccia.util.ParametrosInterssi;

import java.math.BigInteger;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.List;

import net.dordelix.pila.nucleo.biz.fields.TipoCotizante;
import net.dordelix.pila.nucleo.biz.fields.TipoPlanilla;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.FinalidadPlanilla;
import net.dordelix.validaciones.general.TipoValidacion;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.PlanillaAsociadaDTO;
import net.dordelix.validaciones.to.ValidacionErrorTO;

/**
 * Valida el ibc del cotizante
 * 
 */
public class ValidadorIBC {
	
	/**
	 * 
	 * Salud en 0
	 * 
	 * @param pCotizante Cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void saludEnCero(final Cotizante pCotizante) throws Exception {
		// Any non-zero health IBC fails with IBC_SALUD_25, reporting the value found and "0" as
		// the expected value.
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			if(pCotizante.getLineaTipoRegistro2().getIbcEps() != 0){
				pCotizante.
					registrarErrores(CodigoError.IBC_SALUD_25, "2-43", 
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()), linea, "0");
			}
		} catch(Exception e){
			throw e;
		}
	}
	/**
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void pension(final Cotizante pCotizante) throws Exception {
		Integer salarioMinimo = 0;
		long salarioEsperado = 0L;
		LineaRegistroTipo2 linea = null;
		try {
			linea = pCotizante.getLineaTipoRegistro2();
			String lSalario = Utilidades.getSalarioMinimo(pCotizante);
			// YearMonth.of throws DateTimeException when the month is outside 1 to 12. This runs
			// before the salary lookup, so a bad header period surfaces as an exception rather
			// than as SALARIO_NO_ENCONTRADO.
			YearMonth periodoPension = YearMonth.of(pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(),
					pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud());
			// A null minimum salary is recorded as SALARIO_NO_ENCONTRADO with the year of the
			// non-health period, and no further pension check runs for the line.
			if (lSalario == null) {
				pCotizante.registrarErrores(CodigoError.SALARIO_NO_ENCONTRADO,
						String.valueOf(pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud()), linea);
				return;
			}

			// Only a pension contributor gets the computed comparison; for anyone else the else
			// branch only forbids a positive pension IBC.
			if (ValidadorCotizanteSubsistema.cotizanteAportaPension(pCotizante, TipoValidacion.IBC)) {
				// new Integer throws NumberFormatException if the configured text is not a whole
				// number; the exception propagates through the rethrowing catch.
				salarioMinimo = new Integer(lSalario);
				long variacion = 0;
				// The first pass works out the expected pension IBC from the minimum salary, basic
				// salary, integral salary and AFP days with zero variation. The reported IBC,
				// subtype and period are passed in as well.
				salarioEsperado = Calculador.calcularIBC_cargueArchivo(salarioMinimo, linea.getSalarioBasico(),
						variacion, 0, linea.getSalarioIntegral(), linea.getDiasAfp(), null, null, null, null,
						linea.getTipoCotizante(), Subsistema.AFP, Boolean.FALSE, false, linea.getIbcAfp(), 
						linea.getSubTipoCotizante(), periodoPension);
				
				// When VST is marked and the reported IBC is above the first result, the gap
				// becomes the variation and the expected value is recomputed. For example,
				// expected 1,000,000 and reported 1,250,000 give variacion 250,000 for the second
				// call.
				if (salarioEsperado < linea.getIbcAfp() && linea.isVst()) {
					variacion = linea.getIbcAfp() - salarioEsperado;
					salarioEsperado = Calculador.calcularIBC_cargueArchivo(salarioMinimo, linea.getSalarioBasico(),
							variacion, 0, linea.getSalarioIntegral(), linea.getDiasAfp(), null, null, null, null,
							linea.getTipoCotizante(), Subsistema.AFP, Boolean.FALSE, false, linea.getIbcAfp(), 
							linea.getSubTipoCotizante(), periodoPension);
				}

				// The cap check runs on the cotizante's pension total before the line comparison,
				// so a cap error can be recorded even when a later step returns.
				validarTopeMaximoTotalLineas(pCotizante.getTotalIbcAfp(), salarioMinimo, 
					pCotizante, "PENSION");

				// Se valida que definitivamente no cumpla. Es para evitar posibles inconsistencias.
				if(salarioEsperado != pCotizante.getLineaTipoRegistro2().getIbcAfp() && 
					pCotizante.getLineaTipoRegistro1().validarTopesMinimos()){

					// The comparison only runs when the header's validarTopesMinimos() is true. An
					// integral-salary line may fall short by exactly one unit: expected 2,000,001
					// against reported 2,000,000 is accepted, while 2,000,002 against 2,000,000
					// fails.
					boolean salarioIntegral = linea.isSalarioIntegral()
							&& (salarioEsperado - linea.getIbcAfp() == 1);	
					if (!salarioIntegral) {
						pCotizante.registrarErrores(CodigoError.IBC_PENSION_17, "2-42",
								String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcAfp()),
								linea, String.valueOf(salarioEsperado));
						return;
					}
				}

				// Health and pension IBC must match when the cotizante also contributes to health,
				// reports a positive health IBC, has no RET P mark and is not on planilla J. The J
				// type is compared as text through TipoPlanilla.J.getValue().
				if(ValidadorCotizanteSubsistema.cotizanteAportaSalud(pCotizante, TipoValidacion.IBC) && linea.getIbcEps() > 0 &&
						linea.getIbcEps() != linea.getIbcAfp() && !linea.isRetP()
						&& !pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals(String.valueOf(TipoPlanilla.J.getValue()))){
					pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_6, "Pension", "2-42",
							String.valueOf(linea.getIbcAfp()),
							linea);
					return;
				}
			} else if (linea.getIbcAfp() > 0
					&& !ValidadorCotizanteSubsistema.subtipoSinAportePensionPeroDiasIBC(pCotizante)) { 
				// No aporta pension, pero esta reportando dias e IBC
				pCotizante.registrarErrores(CodigoError.IBC_PENSION_23, "2-42",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcAfp()), linea, Constantes.CERO + "");
				return;
			}
		} catch (Exception e) {
			// The catch only rethrows, as every catch in this class does, so failures from the
			// helpers reach the caller unchanged.
			throw e;
		}
	}

	/**
	 * 
	 * Pension para subtipo de cotizante, delega en la validacion de pension
	 * @param pCotizante Cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void pensionSubtipoCotizante(final Cotizante pCotizante) throws Exception {
		// Runs exactly the pension checks with no extra rule; pensionPlanillaU routes its listed
		// cotizante types and subtypes here.
		pension(pCotizante);		
	}

	/**
	 * El total de los IBC de riesgos debe ser igual al salario minimo.
	 * @param pCotizante cotizante
	 * 
	 * @throws Exception cualquier excepcion
	 */
	public void riesgosSalarioMinimo(final Cotizante pCotizante) throws Exception {
		long salarioMinimo = 0L;
		LineaRegistroTipo2 linea = null;
		try {
			linea = pCotizante.getLineaTipoRegistro2();
			String lSalario = Utilidades.getSalarioMinimo(pCotizante);
			
			// A missing minimum salary is reported below instead of being skipped; new Long throws
			// NumberFormatException on non-numeric text.
			if (lSalario != null) {
				salarioMinimo = new Long(lSalario);

				// The cotizante's total ARL IBC is compared, not the line value. A zero total
				// passes, and any positive total must equal the minimum salary exactly: 1,300,000
				// against a 1,300,000 minimum passes and 1,299,000 fails. The error still reports
				// this line's own ARL IBC.
				if(pCotizante.getTotalIbcArl() > 0 && pCotizante.getTotalIbcArl() != salarioMinimo){
					pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_24,
							"2-44", String.valueOf(linea.getIbcArp()), linea);
				}
			} else {
				pCotizante.registrarErrores(CodigoError.SALARIO_NO_ENCONTRADO,
						String.valueOf(pCotizante.getLineaTipoRegistro1()
								.getAnnoPeriodoNOSalud()), linea);
			}
			
		} catch (Exception e) {
			throw e;
		}

	}
	
	/**
	 * Retorna los valores de potenciaDiez de aproximacion para un valor determinado.
	 * @param valorEnteroCampo BigInteger
	 * @param potenciaDiez int
	 * @return BigInteger
	 * 
	 * @throws Exception cualquier excepcion
	 */
	public BigInteger obtenerValorAproximado(final BigInteger valorEnteroCampo, final int potenciaDiez) 
			throws Exception{
		String cadenaValorAproximacion;
		int aproximacion;
		BigInteger valorAproximado = BigInteger.ZERO;
				
		// Values already a multiple of 10^potenciaDiez are returned as they are; only the others
		// go through the rounding below.
		if(!esValorAproximado(valorEnteroCampo, potenciaDiez)){
			// Math.pow returns a double that is cast to int for the segment size; for example,
			// potenciaDiez 3 gives 1000.
			aproximacion = (int) Math.pow(10, potenciaDiez);
			cadenaValorAproximacion = valorEnteroCampo.toString();
			
			// When the value has at least potenciaDiez digits, its last potenciaDiez digits decide
			// the rounding.
			if(cadenaValorAproximacion.length() >= potenciaDiez){
				cadenaValorAproximacion = cadenaValorAproximacion.substring(
					cadenaValorAproximacion.length() - potenciaDiez,
					cadenaValorAproximacion.length());
				
				// Half the segment is the split point, and ties round down. With potenciaDiez 3,
				// 12,345 drops 345 (at most 500) and becomes 12,000, while 12,678 drops 678 and
				// adds 1000 to give 13,000. A tail of exactly 500 rounds down.
				int mitadSegmento =  aproximacion / 2;
				if(Integer.parseInt(cadenaValorAproximacion) <= mitadSegmento &&
					Integer.parseInt(cadenaValorAproximacion) != 0){
					valorAproximado = valorEnteroCampo.subtract(
						new BigInteger(cadenaValorAproximacion));
				}else if(Integer.parseInt(cadenaValorAproximacion) > mitadSegmento){
					valorAproximado = valorEnteroCampo.subtract(
						new BigInteger(cadenaValorAproximacion));
					valorAproximado = valorAproximado.add(new BigInteger(Integer.toString(aproximacion)));
				}
			}else if(cadenaValorAproximacion.length() < potenciaDiez && 
				cadenaValorAproximacion.length() >= 0){
				// With fewer digits than potenciaDiez, the result is the whole segment when the
				// value is strictly above half of it and zero otherwise. For example, potenciaDiez
				// 3 and 60 give 0.
				if(valorEnteroCampo.compareTo(new BigInteger(Integer.toString(aproximacion / 2))) != -1 &&
					valorEnteroCampo.compareTo(new BigInteger(Integer.toString(aproximacion / 2))) != 0){
					valorAproximado = new BigInteger(Integer.toString(aproximacion));
				}else{
					valorAproximado = BigInteger.ZERO;
				}
			}
		}else{
			valorAproximado = valorEnteroCampo;
		}
		
		return valorAproximado;
	}
	
	/**
	 * Verifica si un valor entero es aproximado a la base de potenciaDiez
	 * @param valor BigInteger
	 * @param potenciaDiez int
	 * @return boolean
	 */
	private boolean esValorAproximado(final BigInteger valor, final int potenciaDiez){
		boolean estaAproximado = false;
		// A value counts as approximated when it leaves no remainder modulo 10^potenciaDiez, for
		// example 12,000 with potenciaDiez 3. Zero also counts.
		BigInteger valorAproximacion = valor.mod(
				new BigInteger(Integer.toString((int) Math.pow(10, potenciaDiez))));

		if(valorAproximacion.equals(BigInteger.ZERO)){
			estaAproximado = true;
		}else{
			estaAproximado = false;
		}
		valorAproximacion = null;
		return estaAproximado;
	}

	/**
	 * 
	 * @param pCotizante Cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void cajas(final Cotizante pCotizante) throws Exception{
		Integer salarioMinimo = 0;
		long salarioEsperado = 0L;
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			String lSalario = Utilidades.getSalarioMinimo(pCotizante);
			
			// The CCF comparison applies unless the header document number appears in the
			// "noAportaCCF" parameter list, but planilla N always applies it.
			boolean aportaCCF = !ParametrosInterssi.seEncuentraValorEnListado
					("noAportaCCF", pCotizante.getLineaTipoRegistro1().getNumeroDocumento())
					|| pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N");
			
			// Documents in the "noValidarSalarioIntegral" list skip the integral-salary shortfall
			// error below.
			boolean validarSalarioIntegral = !ParametrosInterssi.seEncuentraValorEnListado
					("noValidarSalarioIntegral", pCotizante.getLineaTipoRegistro1().getNumeroDocumento());
			
			if (lSalario == null) {
				pCotizante.registrarErrores(CodigoError.SALARIO_NO_ENCONTRADO,
						String.valueOf(pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud()), linea);
				return;
			}
			// Only CCF contributors get the computed check. A contributor with a novelty that
			// affects the CCF contribution, or excluded through aportaCCF, gets no IBC check at
			// all here.
			if (ValidadorCotizanteSubsistema.cotizanteAportaCCF(pCotizante)) {
				salarioMinimo = new Integer(lSalario);
				if (aportaCCF && !linea.novedadAfectaAporteCCF()) {
					salarioEsperado = Calculador.obtenerValorCercanoPeso(String.valueOf(linea.getIbcCcf()), 1);
					
					long variacion = 0;
					YearMonth periodoPension = YearMonth.of(pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(),
							pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud());
					
					// The expected CCF IBC comes from CCF days under Subsistema.PARAFISCALES.
					// Unlike pension and health, there is no VST recomputation and no total cap
					// check for cajas.
					salarioEsperado = Calculador
							.calcularIBC_cargueArchivo(salarioMinimo, linea.getSalarioBasico(),
									variacion, 0, linea.getSalarioIntegral(),
									linea.getDiasCcf(), null, null, null, null, linea.getTipoCotizante(),
									Subsistema.PARAFISCALES, Boolean.FALSE,
									false, linea.getIbcCcf(), linea.getSubTipoCotizante(), periodoPension);

					// valida salario integral y calcula el ibc esperado
					if ( (linea.getIbcCcf() < salarioEsperado) && 
						(linea.isSalarioIntegral() && validarSalarioIntegral) ) {
						// IBC_CAJAS_14 with an expected value is raised only for a value below the
						// expected one on an integral-salary line with the check enabled. A
						// non-integral line below the expected value is not flagged by this
						// method.
						pCotizante.registrarErrores(CodigoError.IBC_CAJAS_14, "2-45",
								String.valueOf(linea.getIbcCcf()), linea,
								String.valueOf(salarioEsperado));
						return;
					} else if(linea.getIbcCcf() == 0){
						// A zero CCF IBC is flagged with an empty expected value, unless the
						// integral-salary branch above already caught it.
						pCotizante.registrarErrores(CodigoError.IBC_CAJAS_14, "2-45",
								String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcCcf()), linea, "");
					}

				}
			} else if(linea.getIbcCcf() > 0) {
				// A non-contributor must report zero CCF IBC; any positive value fails with zero
				// expected.
				pCotizante.registrarErrores(CodigoError.IBC_CAJAS_16,"2-45",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcCcf()), linea, Constantes.CERO+"");
			}
				
			
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void salud(final Cotizante pCotizante) throws Exception {
		Integer salarioMinimo = 0;
		long salarioEsperado = 0L;
		LineaRegistroTipo2 linea = null;
		LineaRegistroTipo1 encabezado = null;
		try {
			linea = pCotizante.getLineaTipoRegistro2();
			encabezado = pCotizante.getLineaTipoRegistro1();
			// The aportante identification, looked up in the "noValidarSaludDiasIbcUnivCordoba"
			// list, only matters in the non-contributor branch at the end, where it suppresses
			// IBC_SALUD_25.
			boolean seEncuentraUnivCordoba= ParametrosInterssi.seEncuentraValorEnListado("noValidarSaludDiasIbcUnivCordoba", encabezado.getRegistroAportante().getNumeroIdentificacion());
			YearMonth periodoPension = YearMonth.of(pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(),
					pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud());

			String lSalario = Utilidades.getSalarioMinimo(pCotizante);

			// A missing minimum salary stops the health checks after recording
			// SALARIO_NO_ENCONTRADO, as in pension.
			if (lSalario == null) {
				pCotizante.registrarErrores(CodigoError.SALARIO_NO_ENCONTRADO,
						String.valueOf(pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud()), linea);
				return;
			}
			if (ValidadorCotizanteSubsistema.cotizanteAportaSalud(pCotizante, TipoValidacion.IBC)) {
				salarioMinimo = new Integer(lSalario);

				long variacion = 0;
				// Expected health IBC uses EPS days under Subsistema.EPS, with zero variation on
				// the first pass.
				salarioEsperado = Calculador.calcularIBC_cargueArchivo(salarioMinimo, linea.getSalarioBasico(),
						variacion, 0, linea.getSalarioIntegral(), linea.getDiasEps(), null, null, null, null, linea
								.getTipoCotizante(), Subsistema.EPS, Boolean.FALSE, false, linea.getIbcEps(), 
								linea.getSubTipoCotizante(), periodoPension);

				// Si se calculó menos ibc de lo esperado, hubo variacion en
				// transitoria
				if (salarioEsperado < linea.getIbcEps() && linea.isVst()) {
					// Same VST recomputation as pension: with expected 1,100,000 and reported
					// 1,300,000, the second call gets variacion 200,000.
					variacion = linea.getIbcEps() - salarioEsperado;
					salarioEsperado = Calculador.calcularIBC_cargueArchivo(salarioMinimo, linea.getSalarioBasico(),
							variacion, 0, linea.getSalarioIntegral(), linea.getDiasEps(), null, null, null, null, linea
									.getTipoCotizante(), Subsistema.EPS, Boolean.FALSE, false, linea.getIbcEps(), 
									linea.getSubTipoCotizante(), periodoPension);
				}

				// The health total is checked against the cap before any line comparison, so this
				// error can accompany a later one.
				validarTopeMaximoTotalLineas(pCotizante.getTotalIbcEps(), salarioMinimo, pCotizante, "SALUD");
				
				// IBC de salud en cero cuando se esperaba un valor
				if(pCotizante.getLineaTipoRegistro2().getIbcEps() == 0
						&& salarioEsperado > pCotizante.getLineaTipoRegistro2().getIbcEps()){

					// A zero health IBC where a positive one was expected is reported first, with
					// an empty expected value, and returns before the mismatch check.
					pCotizante.registrarErrores(CodigoError.IBC_SALUD_27, "2-43",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()),
							linea, "");
					return;
				}

				// Se valida que definitivamente no cumpla. Es para evitar posibles inconsistencias.
				if(salarioEsperado != pCotizante.getLineaTipoRegistro2().getIbcEps()
						&& encabezado.validarTopesMinimos()){

					// Same one-unit integral-salary tolerance as pension, gated by the header's
					// validarTopesMinimos().
					boolean salarioIntegral = linea.isSalarioIntegral()
							&& (salarioEsperado - linea.getIbcEps() == 1);	
					if (!salarioIntegral) {
						pCotizante.registrarErrores(CodigoError.IBC_SALUD_20, "2-43",
								String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()),
								linea, String.valueOf(salarioEsperado));
						return;
					}
				}
				// El IBC de salud debe ser igual al de pension cuando aporta a ambos con los mismos dias
				if(ValidadorCotizanteSubsistema.cotizanteAportaSalud(pCotizante, TipoValidacion.IBC) 
					&&
					ValidadorCotizanteSubsistema.cotizanteAportaPension(pCotizante, TipoValidacion.IBC) &&
					!linea.novedadAfectaAporteAFP() &&
					!encabezado.getTipoPlanilla().equals(String.valueOf(TipoPlanilla.J.getValue()))
					&& linea.isAportaAFP()
					&& linea.isAportaEps() 
					&& linea.getIbcEps() != linea.getIbcAfp() && !encabezado.getTipoPlanilla().equals("N") 
					&& linea.getDiasAfp() == linea.getDiasEps()){
							// Health must equal pension only when the line contributes to both, no
							// novelty affects the AFP contribution, the planilla is neither J nor
							// N, and AFP and EPS days are equal. For example, 30 days each with
							// health 1,500,000 and pension 1,400,000 fails, expecting the pension
							// value.
							pCotizante.registrarErrores(CodigoError.IBC_SALUD_7, "2-43",
									String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()),
									linea, String.valueOf(linea.getIbcAfp()));
							return;
				}
			} else if (linea.getIbcEps() > 0 && !seEncuentraUnivCordoba) {
				// A non-contributor reporting a positive health IBC fails with zero expected,
				// unless the aportante is in the exemption list read above.
				pCotizante.registrarErrores(CodigoError.IBC_SALUD_25, "2-43",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()), linea, Constantes.CERO+"");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Riesgo en cero (IBC riesgo=0)
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void riesgoEnCero(final Cotizante pCotizante) throws Exception{
		
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 lineaUno = pCotizante.getLineaTipoRegistro1();
			
			// cotizanteIndAporteArl decides, from cotizante type, non-health period and the code
			// read by getCodigoARLResolucion2087, whether the riesgosNoObligatoria rules apply.
			// Otherwise the ARL IBC must be APORTE_CERO.
			if(ValidadorCotizanteSubsistema.cotizanteIndAporteArl(linea.getTipoCotizante(), 
						lineaUno.getPeriodoNoSalud(), linea.getCodigoARLResolucion2087())){
				riesgosNoObligatoria(pCotizante);
			}else{
				if(pCotizante.getLineaTipoRegistro2().getIbcArp() != Constantes.APORTE_CERO){
					pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_27, "2-44",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcArp()),
							linea, Constantes.APORTE_CERO.toString());
				}
			}
			
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Cajas en cero (IBC cajas=0)
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void cajaEnCero(final Cotizante pCotizante) throws Exception {

		try{
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			
			// Any CCF IBC other than APORTE_CERO fails with IBC_CAJAS_16, expecting APORTE_CERO.
			if (pCotizante.getLineaTipoRegistro2().getIbcCcf() != Constantes.APORTE_CERO) {
				pCotizante.registrarErrores(CodigoError.IBC_CAJAS_16, "2-45",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcCcf()), linea,
						Constantes.APORTE_CERO.toString());
			}
		} catch(Exception e){ 
			throw e;
		}
	}

	/**
	 * Pension no obligatoria, delega en la validacion de pension
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void pensionNoObligatoria(final Cotizante pCotizante) throws Exception {
		pension(pCotizante);
	}


	/**
	 * Salario Basico
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void salarioBasico(final Cotizante pCotizante) throws Exception {
		try {
			
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// The negative check comes first, so a negative salary on a type 40 line yields
			// SALARIO_BASICO_2 and not the type 40 error. A type 40 line otherwise needs a salary
			// of exactly zero.
			if (linea.getSalarioBasico() < 0) {
				pCotizante.registrarErrores(CodigoError.SALARIO_BASICO_2, "2-40",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getSalarioBasico()), linea);
			} else if(linea.isTipoCotizanteIncluido(40) && linea.getSalarioBasico() != 0){
					pCotizante.registrarErrores(CodigoError.SALARIO_BASICO_COTIZANTE_40, "2-40",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getSalarioBasico()), 
								linea, "0");
			}
		} catch(Exception e){
			throw e;
		}
	}

	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void pensionCot34(final Cotizante pCotizante) throws Exception {
		pCotizante.getLineaTipoRegistro2();
		try {
			// Delegates to the full pension check with no extra rule for this cotizante type.
			pension(pCotizante);
		} catch(Exception e){
			throw e;
		}
	}

	
	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void saludCot35(final Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// A zero health IBC fails outright with IBC_SALUD_30; only a positive one reaches the
			// minimum-salary comparison.
			if (pCotizante.getLineaTipoRegistro2().getIbcEps() == Constantes.CERO) {
				pCotizante.registrarErrores(CodigoError.IBC_SALUD_30, "2-43",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()), linea);

			} else {

				String lSalario = Utilidades.getSalarioMinimo(pCotizante);

				// When no minimum salary is found, nothing is recorded here, and salud, which
				// would record it, is not reached.
				if (lSalario != null) {
					Integer salarioMinimo = new Integer(lSalario);
					// When isDiasCotizaciones30 is true, a health IBC below one full minimum
					// salary fails; otherwise the general salud checks run. For example, minimum
					// 1,300,000 and IBC 1,200,000 on such a line give IBC_SALUD_31.
					if (pCotizante.getLineaTipoRegistro2().getIbcEps() < salarioMinimo
							&& pCotizante.getLineaTipoRegistro2().isDiasCotizaciones30()) {

						pCotizante.registrarErrores(CodigoError.IBC_SALUD_31, "2-43",
								String.valueOf(pCotizante.getLineaTipoRegistro2()
										.getIbcEps()), linea);
						
					} else {

						salud(pCotizante);
					}
				}
			}
		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void riesgosNoObligatoria(Cotizante pCotizante) throws Exception {
		
		try{
				LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
				pCotizante.getLineaTipoRegistro1();
				// With ARL days and tariff both non-zero, the IBC must be positive and then passes
				// through riesgosObligatorio. With either at zero, a non-zero IBC fails unless a
				// novelty affects the ARL contribution.
				if(pCotizante.getLineaTipoRegistro2().getDiasArp() != Constantes.CERO
						&& pCotizante.getLineaTipoRegistro2().getTarifaArp() != Constantes.CERO){
					// Verifico que el IBC no sea cero si tiene dias cotizados y valor de tarifa diferente de cero
					if(pCotizante.getLineaTipoRegistro2().getIbcArp() == Constantes.APORTE_CERO){
						pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_32, "2-44",
								String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcArp()),
								linea);
					} else {
						//Verifica que el ibc este acorde con las validaciones de la pila
						riesgosObligatorio(pCotizante);
					}
					
				} else if(pCotizante.getLineaTipoRegistro2().getIbcArp() != Constantes.APORTE_CERO
								&& !linea.novedadAfectaAporteARL()){
					pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_33, "2-44",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcArp()), 
							linea, Constantes.APORTE_CERO.toString());
				}
		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void riesgosObligatorio(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// Unlike pension, salud and cajas, a missing minimum salary ends this check without
			// recording an error.
			String lSalario = Utilidades.getSalarioMinimo(pCotizante);
			if (lSalario == null) {
				return;
			}

			if (ValidadorCotizanteSubsistema.cotizanteAportaRiesgos(pCotizante)) {

				Integer salarioMinimo = new Integer(lSalario);
				long variacion = 0;
				// When validaSalarioMinimo holds for the header, the previous year's minimum
				// salary is used: for period year N the key is "salarioMinimo" + (N - 1). A
				// missing key leaves lSalario null, and new Integer then throws
				// NumberFormatException.
				if(Utilidades.validaSalarioMinimo(pCotizante.getLineaTipoRegistro1())){
					int periodoAnterior = pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud() - 1;
					lSalario = ConfiguracionesHelper.getMapaParametros().get("salarioMinimo" + periodoAnterior);
					salarioMinimo = new Integer(lSalario);
				}

				YearMonth periodoPension = YearMonth.of(pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(),
						pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud());
				// Expected ARL IBC from ARL days under Subsistema.ARP, with zero variation on the
				// first pass.
				long salarioEsperado = Calculador.calcularIBC_cargueArchivo(salarioMinimo, linea.getSalarioBasico(),
						variacion, 0, linea.getSalarioIntegral(), linea.getDiasArp(), null, null, null, null, linea
								.getTipoCotizante(), Subsistema.ARP, Boolean.FALSE, false, linea.getIbcArp(), 
								linea.getSubTipoCotizante(), periodoPension);

				// Si se calculó menos ibc de lo esperado, hubo variacion en
				// transitoria
				if (salarioEsperado < linea.getIbcArp() && linea.isVst()) {
					// Same VST recomputation as pension and health, using the gap between the
					// reported ARL IBC and the first result.
					variacion = linea.getIbcArp() - salarioEsperado;
					salarioEsperado = Calculador.calcularIBC_cargueArchivo(salarioMinimo, linea.getSalarioBasico(),
							variacion, 0, linea.getSalarioIntegral(), linea.getDiasArp(), null, null, null, null, linea
									.getTipoCotizante(), Subsistema.ARP, Boolean.FALSE, false, linea.getIbcArp(), 
									linea.getSubTipoCotizante(), periodoPension);
				}

				// The label "RIESGO" makes the cap check report on field 2-44.
				validarTopeMaximoTotalLineas(pCotizante.getTotalIbcArl(), salarioMinimo, pCotizante, "RIESGO");

				// Se valida que definitivamente no cumpla. Es para evitar posibles inconsistencias.
				if(salarioEsperado != pCotizante.getLineaTipoRegistro2().getIbcArp() && 
					!pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("K")){

					// Planilla K skips this comparison; elsewhere the same one-unit
					// integral-salary tolerance as pension applies.
					boolean salarioIntegral = linea.isSalarioIntegral()
							&& (salarioEsperado - linea.getIbcArp() == 1);	
					if (!salarioIntegral) {
						pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_23, "2-44",
								String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcArp()),
								linea, String.valueOf(salarioEsperado));
						return;
					}
				}

				// After the computed check passes, the ARL IBC must also equal the value
				// getIBCRiesgosIgualSubsistemas gives for this cotizante. It is reported with the
				// subsystem label "ARP".
				long ibcEsperado = 
					ValidadorCotizanteSubsistema.getIBCRiesgosIgualSubsistemas(
							pCotizante);

				// Verifico que el IBC de riesgos sea igual que el ibc de cualquier otro subsistema
				if(linea.getIbcArp() != ibcEsperado){
					pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_30, "ARP", "2-44",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcArp()), 
							linea, String.valueOf(ibcEsperado));
					return;
				}
				
			} else if(linea.getIbcArp() > 0){
				// A non-contributor with a positive ARL IBC fails, expecting zero.
				pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_27, "2-44",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcArp()), 
						linea, Constantes.CERO+"");
			}
			
		} catch(Exception e){
			throw e;
		}
	}

	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void saludNoObligatoria(final Cotizante pCotizante) throws Exception {
		
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			pCotizante.getLineaTipoRegistro1();
			// no obligado a pagar salud y cotiza salud y/o está reportando ibc
			//salud = 0.
			if (pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS")
					|| pCotizante.getLineaTipoRegistro2().getEps().equals("")) {
				
				// With no EPS ("SINEPS" or empty), the health IBC must equal APORTE_CERO. With an
				// EPS, a value equal to IBC_CERO fails and anything else goes through salud.
				if (pCotizante.getLineaTipoRegistro2().getIbcEps() != Constantes.APORTE_CERO) {
					pCotizante.registrarErrores(CodigoError.IBC_SALUD_28, "2-43",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()),
							linea, Constantes.APORTE_CERO.toString());
				}
			} else if (pCotizante.getLineaTipoRegistro2().getIbcEps() == Constantes.IBC_CERO) {
				
				pCotizante.registrarErrores(CodigoError.IBC_SALUD_27, "2-43",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()), linea);
			} else {

				salud(pCotizante);
			}
		} catch(Exception e){
				throw e;
			}
	}

	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void cajasNoObligatoria(final Cotizante pCotizante) throws Exception {
		
		try{
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// no obligado a pagar caja y no cotiza parafiscales y/o está
			// reportando ibc = '0000'
			if (pCotizante.getLineaTipoRegistro2().getCcf().equals("SINCCF") || pCotizante.getLineaTipoRegistro2().getCcf().equals("")) {
				// With no CCF ("SINCCF" or empty), the CCF IBC must equal APORTE_CERO.
				if ((pCotizante.getLineaTipoRegistro2().getIbcCcf() != Constantes.APORTE_CERO)) {
					pCotizante.registrarErrores(CodigoError.IBC_CAJAS_18, "2-45",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcCcf()), linea,
							Constantes.APORTE_CERO.toString());
				}
			} else if (pCotizante.getLineaTipoRegistro2().getIbcCcf() == Constantes.IBC_CERO
					&& !linea.novedadAfectaAporteCCF()) {
				// With a CCF named, a zero IBC is accepted only when a novelty affects the CCF
				// contribution. In that case, and for any non-zero value, cajas runs.
				pCotizante.registrarErrores(CodigoError.IBC_CAJAS_20, "2-45",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcCcf()), linea);
			} else {
				
				cajas(pCotizante);
			}
			
		} catch(Exception e){
			throw e;
		}
	}

	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void salarioCot34_35_36(final Cotizante pCotizante) throws Exception {
		try {
			// Delegates to salario with no extra rule for these cotizante types.
			salario(pCotizante);
		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void saludCot34(final Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// The parameter "fechaFinAporteSalud34" and the header health period are both read as
			// year-month text split on "-", with the year at index 0 and the month at index 1. A
			// missing parameter or a value without "-" throws, and the exception propagates.
			String fechaFinSalud34 =  ConfiguracionesHelper.getMapaParametros().
					get("fechaFinAporteSalud34");
			String[] fechaFinSalud34Split = fechaFinSalud34.split("-");
			String[] perPeriodSalud  = pCotizante.getLineaTipoRegistro1().getPeriodoSalud().split("-");
			
			Long anoFinSalud34 = Long.parseLong(fechaFinSalud34Split[0]);
			Long mesFinSalud34 = Long.parseLong(fechaFinSalud34Split[1]);
			Long anoPerSalud = Long.parseLong(perPeriodSalud[0]);
			// Years are tested for equality with longValue() because == on two Long objects
			// compares references; < and <= unbox on their own. With an end of year Y month 6 and
			// a health period of year Y month 7, the line takes the zero-health branch.
			Long mesPerSalud = Long.parseLong(perPeriodSalud[1]);

			
			
			//Si la fecha coincide con la de pago de cotización del adicional del 4% ya no es necesario 
													 // reportar el campo.
			if(anoFinSalud34 < anoPerSalud
					|| anoFinSalud34.longValue() == anoPerSalud.longValue() && mesFinSalud34 <= mesPerSalud){
				
				// salud = 0			
				if (pCotizante.getLineaTipoRegistro2().getIbcEps() != Constantes.CERO) {
					// The zero rule applies from the configured year and month onwards.
					pCotizante.registrarErrores(CodigoError.ERROR_IBC_SALUD_34, "2-43", 
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()), linea, 
							Constantes.CERO.toString());
				} 				
			} else {
				// Before the end period, an EPS line needs a positive health IBC, which is then
				// checked by salud.
				if (!pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS")
					&& !pCotizante.getLineaTipoRegistro2().getEps().equals("")) {
						
					if (pCotizante.getLineaTipoRegistro2().getIbcEps() == Constantes.IBC_CERO) {
						pCotizante.registrarErrores(CodigoError.IBC_SALUD_27, "2-43",
								String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()), linea);
					} else {
						salud(pCotizante);
					}
					// This ARL check runs whatever salud found, so one line can carry both a
					// health and an ARL error.
					if (pCotizante.getLineaTipoRegistro2().getIbcArp() == Constantes.IBC_CERO) {
							pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_31, "2-44",
								String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcArp()), linea);
					}
				} else if (pCotizante.getLineaTipoRegistro2().getDiasArp() == Constantes.CERO && 
						   pCotizante.getLineaTipoRegistro2().getIbcArp() == Constantes.CERO &&
						   pCotizante.getLineaTipoRegistro2().getTarifaArp() == Constantes.CERO &&
						   pCotizante.getLineaTipoRegistro2().getIbcEps() != Constantes.APORTE_CERO ) {
					// Without an EPS, a non-zero health IBC fails only when ARL days, IBC and
					// tariff are all zero.
					pCotizante.registrarErrores(CodigoError.IBC_SALUD_28, "2-43",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()), linea, 
							Constantes.APORTE_CERO.toString());
				}
			}
		} catch(Exception e){
			throw e;
		}
	}	
	
	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void riesgoCot34(final Cotizante pCotizante) throws Exception {
		try {
			
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// These reads parse the same configured end period as saludCot34, so a missing or
			// malformed parameter throws here too.
			String fechaFinSalud34 =  ConfiguracionesHelper.getMapaParametros().
					get("fechaFinAporteSalud34");
			String[] fechaFinSalud34Split = fechaFinSalud34.split("-");
			String[] perPeriodSalud  = pCotizante.getLineaTipoRegistro1().getPeriodoSalud().split("-");
			Long anoFinSalud34 = Long.parseLong(fechaFinSalud34Split[0]);
			Long mesFinSalud34 = Long.parseLong(fechaFinSalud34Split[1]);
			Long anoPerSalud = Long.parseLong(perPeriodSalud[0]);
			Long mesPerSalud = Long.parseLong(perPeriodSalud[1]);

				// Si tiene dias cotizados y tarifa, el ibc no debe ser cero ni menor al smlv proporcional
				if ((pCotizante.getLineaTipoRegistro2().getDiasArp() != Constantes.CERO) &&
						(pCotizante.getLineaTipoRegistro2().getTarifaArp() != Constantes.CERO)) {
					
						// The minimum salary is prorated by ARL days with
						// obtenerSalarioMinimoRedondeadoProporcionalDias. The ARL IBC must be
						// positive and then at least that amount before riesgosObligatorio runs. A
						// failed lookup leaves lSalario null, and new Long then throws
						// NumberFormatException.
						String lSalario = Utilidades.getSalarioMinimo(pCotizante);
						Long salarioMinimo = new Long(lSalario);
						Long dias = new Long(pCotizante.getLineaTipoRegistro2().getDiasArp());
						salarioMinimo = (Calculador.obtenerSalarioMinimoRedondeadoProporcionalDias(salarioMinimo, 
								dias)).longValue();
						
						if (pCotizante.getLineaTipoRegistro2().getIbcArp() == Constantes.APORTE_CERO) {
							pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_32, 
										"2-44", String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcArp()), linea);
										
						} else if (pCotizante.getLineaTipoRegistro2().getIbcArp() < salarioMinimo) {
							// The prorated minimum is reported as the expected value.
							pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_34, "2-44",
										String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcArp()), linea,
										salarioMinimo.toString());
						} else {
							riesgosObligatorio(pCotizante);
						}
					} else if ((pCotizante.getLineaTipoRegistro2().getIbcArp() !=
						Constantes.APORTE_CERO) && (!linea.isSLNX()) &&
							(!linea.isSLN()) && (!linea.isSLNC()) && (!linea.isIge()) &&
								   (!linea.isVac()) && (!linea.isSLNX()) &&
								   	(!linea.isLma()) && (linea.getIrp() == 0)) {
						// With no ARL days or no tariff, a non-zero IBC fails only when none of
						// SLNX, SLN, SLNC, IGE, VAC or LMA is marked and getIrp() is zero.
						pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_33, 
								"2-44", String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcArp()), 
								linea, Constantes.APORTE_CERO.toString());
					}	
		} catch(Exception e){
			throw e;
		}
	}

	
	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void validarPensionPlanillaF(final Cotizante pCotizante) throws Exception{

		Long salarioEsperado = 0L;
		LineaRegistroTipo2 linea = null;
		try{
			linea = pCotizante.getLineaTipoRegistro2();
			boolean ibcIgual;
			// No AFP ("SINAFP" or empty) means the pension IBC must not be positive.
			if(pCotizante.getLineaTipoRegistro2().getAfp().equals("SINAFP") || pCotizante.getLineaTipoRegistro2().getAfp().equals("")){
				if(pCotizante.getLineaTipoRegistro2().getIbcAfp() > 0){
					pCotizante.registrarErrores(CodigoError.IBC_PENSION_23, "2-42",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcAfp()), linea, 
							Constantes.CERO.toString());
				}
			} else {
				// With associated planillas loaded, the pension IBC must equal the IBC of one of
				// the cotizante's associated planillas. The key is the tipo documento followed by
				// the numero documento. A cotizante absent from the map is checked as one without
				// associated planillas.
				if(ConfiguracionesHelper.getMapaPlanillaAsociada() != null && ConfiguracionesHelper.getMapaPlanillaAsociada().get(String.valueOf(linea.getTipoDocumento()) + linea.getNumeroDocumento()) != null){
					List<PlanillaAsociadaDTO> listaplanilla = ConfiguracionesHelper.
						getMapaPlanillaAsociada().get(String.valueOf(linea.getTipoDocumento()) + linea.getNumeroDocumento());	    				
					ibcIgual = false;
					// lstIbc collects the pension IBC of each associated planilla checked before a
					// match. When none matches, it holds all of them and is passed as the expected
					// values: entries 900,000 and 1,000,000 against a reported 950,000 list both.
					String[] lstIbc = new String[listaplanilla.size()];
					int i=0;
					for(PlanillaAsociadaDTO planillaAsociada:listaplanilla){
						if(planillaAsociada.getIbcPension() == pCotizante.getLineaTipoRegistro2().getIbcAfp()){
							ibcIgual = true;
							break;
						} else {
							lstIbc[i]=String.valueOf(planillaAsociada.getIbcPension());
						}
						i++;
					}
					if(!ibcIgual){
						pCotizante.registrarErrores(CodigoError.IBC_PENSION_25, "2-42",
								String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcAfp()),
								linea, lstIbc);
					}
				} else {
					// Without associated planillas, a zero pension IBC fails with IBC_PENSION_26
					// and an empty value. A positive one must equal Calculador.obtenerValorCercano
					// of itself with step 1.
					if(pCotizante.getLineaTipoRegistro2().getIbcAfp() == 0){
						pCotizante.registrarErrores(CodigoError.IBC_PENSION_26, "2-42",
								"", linea);
					} else {
						String lSalario = Utilidades.getSalarioMinimo(pCotizante);
						if(lSalario != null){
							
							salarioEsperado = Calculador.obtenerValorCercano(String.valueOf(linea.getIbcAfp()), 1);
							if(Utilidades.validaSalarioMinimo(pCotizante.getLineaTipoRegistro1())){
								int periodoAnterior = pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud() - 1;
								lSalario = ConfiguracionesHelper.getMapaParametros().get("salarioMinimo" + periodoAnterior);
							}							

							if(salarioEsperado.intValue() != pCotizante.getLineaTipoRegistro2().getIbcAfp()){
								pCotizante.registrarErrores(CodigoError.IBC_PENSION_17, "2-42",
										String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcAfp()), 
										linea, String.valueOf(salarioEsperado));
							}
							
						} else {
							// A missing minimum salary is reported with the year of the non-health
							// period.
							pCotizante.registrarErrores(CodigoError.SALARIO_NO_ENCONTRADO, 
									String.valueOf(pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud()),
									linea);
						}
					}
				}
			}
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier exception
	 */
	public void validarSaludPlanillaF(final Cotizante pCotizante) throws Exception{
		
		Long salarioEsperado = 0L;
		LineaRegistroTipo2 linea = null;
		try{
			linea = pCotizante.getLineaTipoRegistro2();
			boolean ibcIgual;
			// Mirrors validarPensionPlanillaF for health: "SINEPS" or empty forbids a positive
			// IBC, and associated planillas supply the allowed values through getIbcSalud.
			// Otherwise the IBC must be positive and equal its own obtenerValorCercano with step
			// 1.
			if(pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS") || pCotizante.getLineaTipoRegistro2().getEps().equals("")){
				if(pCotizante.getLineaTipoRegistro2().getIbcEps() > 0){
					pCotizante.registrarErrores(CodigoError.IBC_SALUD_28, "2-43",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()), linea, Constantes.CERO.toString());
				}
			} else {
				if(ConfiguracionesHelper.getMapaPlanillaAsociada() != null && ConfiguracionesHelper.getMapaPlanillaAsociada().get(String.valueOf(linea.getTipoDocumento()) + linea.getNumeroDocumento()) != null){
					List<PlanillaAsociadaDTO> listaplanilla = ConfiguracionesHelper.getMapaPlanillaAsociada().
									get(String.valueOf(linea.getTipoDocumento())+linea.getNumeroDocumento());	    				
					ibcIgual = false;
					// Collects non-matching health IBC values the same way as the pension variant;
					// they become the expected list when nothing matches.
					String[] lstIbc = new String[listaplanilla.size()];
					int i=0;
					for(PlanillaAsociadaDTO planillaAsociada:listaplanilla){
						if(planillaAsociada.getIbcSalud()==pCotizante.getLineaTipoRegistro2().getIbcEps()){
							ibcIgual = true;
							break;
						} else {
							lstIbc[i]=String.valueOf(planillaAsociada.getIbcSalud());
						}
						i++;
					}
					if(!ibcIgual){
						pCotizante.registrarErrores(CodigoError.IBC_SALUD_32, "2-43",
								String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()),
								linea, lstIbc);
					}
				} else {
					if(pCotizante.getLineaTipoRegistro2().getIbcEps() == 0){
						pCotizante.registrarErrores(CodigoError.IBC_SALUD_27, "2-43",
								String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()), linea);
					} else {
						String lSalario = Utilidades.getSalarioMinimo(pCotizante);
						if(lSalario != null){
							
							salarioEsperado = Calculador.obtenerValorCercano(String.valueOf(linea.getIbcEps()), 1);

							if(salarioEsperado.intValue() != pCotizante.getLineaTipoRegistro2().getIbcEps()){
								pCotizante.registrarErrores(CodigoError.IBC_SALUD_26, "2-43", 
										String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()),
										linea, String.valueOf(salarioEsperado));
							}
							
						} else {
							pCotizante.registrarErrores(CodigoError.SALARIO_NO_ENCONTRADO, 
									String.valueOf(pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud()),
									linea);
						}
					}
				}
			}
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void validarPensionCero(final Cotizante pCotizante) throws Exception{
		LineaRegistroTipo2 linea = null;
		try {
			linea = pCotizante.getLineaTipoRegistro2();

			// Any non-zero pension IBC fails with IBC_PENSION_28, expecting CERO.
			if(pCotizante.getLineaTipoRegistro2().getIbcAfp() != 0){
				pCotizante.registrarErrores(CodigoError.IBC_PENSION_28, "2-42",
								String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcAfp()), 
								linea, Constantes.CERO.toString());
			}
		} catch(Exception e){ 
			throw e;
		}
	}
	
	/**
	 * 
	 * @param linea Linea del cotizante
	 * @param subsistema Subsistema
	 * @param smlmv Smlmv
	 * @param campo Campo
	 * @param pCotizante cotizante
	 * @return ValidacionErrorTO
	 * @throws Exception cualquier excepcion
	 */
	public static ValidacionErrorTO validarIBCNovedades(final LineaRegistroTipo2 linea, 
										final Subsistema subsistema, final long smlmv, final String campo, final Cotizante pCotizante) throws Exception{
		// The defaults are the AFP IBC and AFP days. EPS, ARP and PARAFISCALES replace them below
		// with the line's approximated IBC and that subsystem's days; any other subsystem keeps
		// the AFP values.
		long ibcValidacion = linea.getIbcAfp();
		int diasValidacion = linea.getDiasAfp();
		YearMonth periodoPension = YearMonth.of(pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(),
				pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud());

		// Tope maximo de 20 o 25 SMMLV segun el periodo
		YearMonth periodoHasta20SMLV = FechaUtil.convertPeriodoStrToYearMonth(ParametrosInterssi.obtener("periodoTopeMaximo20SMLV"));

		// Periods up to and including the configured "periodoTopeMaximo20SMLV" use
		// TOPE_MAXIMO_20_SMLV, and later periods use TOPE_MAXIMO_25_SMLV. Year and month are
		// compared by hand.
		int maximoSmlmv = (periodoPension != null && (periodoPension.getYear() < periodoHasta20SMLV.getYear() ||
				(periodoPension.getYear() == periodoHasta20SMLV.getYear() &&
				(periodoPension.getMonthValue() <= periodoHasta20SMLV.getMonthValue())))) ?
						Constantes.TOPE_MAXIMO_20_SMLV : Constantes.TOPE_MAXIMO_25_SMLV;

		// smlmv25 holds the chosen cap amount, the cap multiple times smlmv, and smlmv45 holds 45
		// times smlmv; both go through obtenerValorCercano with 1000. With smlmv 1,000,000 and a
		// 25 cap, 25,000,000 is passed.
		long smlmv25 = Calculador.obtenerValorCercano(String.valueOf(smlmv * maximoSmlmv), 1000);
		long smlmv45 = Calculador.obtenerValorCercano(String.valueOf(smlmv * 45), 1000);
		// The method returns null when no rule matches, and each matching block below replaces any
		// result set earlier.
		ValidacionErrorTO ibcNovedadesTO = null;
		long ibc = 0;

		if(subsistema == Subsistema.EPS){
			ibcValidacion = linea.getIbcEpsAproximado();
			diasValidacion = linea.getDiasEps();
		}else if(subsistema == Subsistema.ARP){
			ibcValidacion = linea.getIbcArpAproximado();
			diasValidacion = linea.getDiasArp();
		}else if(subsistema == Subsistema.PARAFISCALES){
			ibcValidacion = linea.getIbcCcfAproximado();
			diasValidacion = linea.getDiasCcf();
		}

		// The approximated minimum salary is the floor that the line's approximated basic salary
		// must reach in every rule below.
		long smlmvAprox = Calculador.obtenerValorCercano(String.valueOf(smlmv), 1000);
		// Ingreso o retiro sin otras novedades
		if( (linea.isIng() || linea.isRet()) && linea.getIrp() == 0 
				 && !linea.isVac()
				 && !linea.isLma()
				 && !linea.isIge()
				 && !linea.isVsp() 
				 && !linea.isVst() && !linea.isSLN()){
			
			// The first block covers ING or RET with no other novelty. The error needs subsistema
			// PARAFISCALES, a computed IBC that differs from both the validated and the CCF IBC,
			// an approximated salary at least the approximated minimum, and non-zero days.
			ibc = Calculador.calcularIBC_cargueArchivo(smlmv, linea.getSalarioBasico(), 0, 
					0, linea.getSalarioIntegral(), diasValidacion, null, null, null, null, 
					linea.getTipoCotizante() , subsistema, Boolean.FALSE, false, 
					ibcValidacion, linea.getSubTipoCotizante(), periodoPension);
			
			
			// el ibc calculado es diferente al reportado y al de caja, y el SMLV parcial es mayor o igual al SMLV parcial aproximado
			if (ibc != ibcValidacion &&
					(subsistema == Subsistema.PARAFISCALES && (ibc != linea.getIbcCcf() &&
					linea.getSalarioBasicoAproximado(smlmv) >= smlmvAprox))
					&& diasValidacion != 0){
				ibcNovedadesTO = new ValidacionErrorTO();
				ibcNovedadesTO.setCodigoError(CodigoError.IBC_DIAS_SMLV);
				ibcNovedadesTO.setValorEsperado(String.valueOf(ibc));
			}
		}

		if( (linea.isIng() || linea.isRet() || linea.getIrp() != 0 
			 || linea.isVac()
			 || linea.isLma()
			 || linea.isIge()
			 || linea.isVsp()) 
			 && !(linea.isVst()) && !linea.isSLN() ){
			
				// The second block covers any listed novelty without VST or SLN and recomputes the
				// same IBC. It reports IBC_DIAS_SMLV only under the same PARAFISCALES condition,
				// and only when LMA, IGE, VAC, SLN and IRP are all absent.
				ibc = Calculador.calcularIBC_cargueArchivo(smlmv, linea.getSalarioBasico(), 0, 
						0, linea.getSalarioIntegral(), diasValidacion, null, null, null, null, 
						linea.getTipoCotizante() , subsistema, Boolean.FALSE, false, 
						ibcValidacion, linea.getSubTipoCotizante(), periodoPension);
			
			if (ibc != ibcValidacion &&
				 (
				  (subsistema == Subsistema.PARAFISCALES && (ibc != linea.getIbcCcf() &&
						linea.getSalarioBasicoAproximado(smlmv) >= smlmvAprox ))
				 )
					&& diasValidacion != 0 
				 ){
				
				if( (subsistema == Subsistema.PARAFISCALES && (ibc != linea.getIbcCcf() &&
						linea.getSalarioBasicoAproximado(smlmv) >= smlmvAprox ))
					&& !linea.isLma()
					&& !linea.isIge()
				 	&& linea.getIrp() == 0
				 	&& !linea.isVac()
				 	&& !linea.isSLN()){
				
					ibcNovedadesTO = new ValidacionErrorTO();
					ibcNovedadesTO.setCodigoError(CodigoError.IBC_DIAS_SMLV);
					ibcNovedadesTO.setValorEsperado(String.valueOf(ibc));
				}
			}
		}
		// Validaciones del IBC >
		if( linea.isVst() && !linea.isIng() && !linea.isRet() && linea.getIrp() == 0 && !linea.isVac()
				&& !linea.isLma()
				&& !linea.isIge()
				&& !linea.isVsp()
				&& !linea.isSLN()
			/* El IBC no supera el salario basico aproximado */ 
		      	&& 
			(ibcValidacion <= linea.getSalarioBasicoAproximado(smlmv)) 
			&& 
			/* Salario basico aproximado mayor o igual al SMLV aproximado */
		    (linea.getSalarioBasicoAproximado(smlmv) >= smlmvAprox) 
		    		&&
		    	diasValidacion != 0 
		    	&& 
		    	(
		    	/* Un cotizante diferente a 18 */
		    	(linea.getTipoCotizante() != 18 && linea.getSalarioBasicoAproximado(smlmv) >=  smlmv25
		    			&& ibcValidacion != smlmv25) ||
		    	/* Un cotizante 18 */
		    	(linea.getTipoCotizante() == 18 &&  linea.getSalarioBasicoAproximado(smlmv) >=  smlmv25
		    			&& (ibcValidacion > smlmv45) && (subsistema != Subsistema.ARP)) || 
		    			(linea.getTipoCotizante() == 18 &&  linea.getSalarioBasicoAproximado(smlmv) >=  smlmv25
		    	    			&& ibcValidacion != smlmv25 && (subsistema == Subsistema.ARP))
		    			)
		      ){
			// The third block covers VST alone, with the IBC not above the approximated salary and
			// non-zero days. Type 18 is flagged above 45 minimum salaries outside ARP; other cases
			// are flagged when the IBC differs from the cap amount while the salary reaches it.
			// This result has no expected value and overrides earlier results.
			ibcNovedadesTO = new ValidacionErrorTO();
			ibcNovedadesTO.setCodigoError(CodigoError.IBC_MAYOR_DIAS_SMLV);
		}
		return ibcNovedadesTO;
	}
	
	/**
	 * 
	 * @param pCotizante Cotizante
	 * @throws Exception Excepcion que se lanza cuando existe un error
	 */
	public void salario(final Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 linea1 = pCotizante.getLineaTipoRegistro1();
			// Outside planilla U, the basic salary must equal the minimum salary stored under
			// "salarioMinimo" plus the year part of the non-health period. A missing key makes
			// Integer.valueOf throw NumberFormatException.
			if (!linea1.getTipoPlanilla().equals("U")) {
				String periodoPension = pCotizante.getLineaTipoRegistro1().getPeriodoNoSalud().split("-")[0];
				String lSalario = ConfiguracionesHelper.getMapaParametros().get("salarioMinimo" + periodoPension);
				int salarioMinimo = Integer.valueOf(lSalario);
				// Equality is exact: with a minimum of 1,300,000, a salary of 1,300,001 fails and
				// 1,300,000 is reported as expected.
				if (pCotizante.getLineaTipoRegistro2().getSalarioBasico() != salarioMinimo) {
					pCotizante.registrarErrores(CodigoError.SALARIO_BASICO_8, "2-40",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getSalarioBasico()), linea, 
							String.valueOf(salarioMinimo));
				}
			} else {
				// In planilla U, SALARIO_BASICO_2 is registered when isValidaTopesRedondeos
				// holds and the salary is negative.
				if (!pCotizante.getLineaTipoRegistro1().isValidaTopesRedondeos()){
					return;
				}
				if (pCotizante.getLineaTipoRegistro2().getSalarioBasico() < 0) {
					pCotizante.registrarErrores(CodigoError.SALARIO_BASICO_2, "2-40",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getSalarioBasico()), linea);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}
	/**
	 * 
	 * @param pCotizante Cotizante
	 * @throws Exception Excepcion que se lanza cuando existe un error
	 */
	public void cajasPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			// CCF contributors are checked only when the header's isValidaTopesRedondeos() holds;
			// otherwise nothing is checked for them.
			if (linea.isAportaCcf()) {	

				if (encabezado.isValidaTopesRedondeos()){					
					cajas(pCotizante);				
				}
			} else {
				// A non-contributor's positive CCF IBC is flagged only when the SENA, ICBF, ESAP
				// and MEN tariffs are all zero.
				if (linea.getIbcCcf() > 0 && linea.getTarifaSENA() == 0 && linea.getTarifaICBF() == 0
						&& linea.getTarifaESAP() == 0
						&& linea.getTarifaMEN() == 0) {
					
					pCotizante.registrarErrores(CodigoError.IBC_CAJAS_17, 
							"2-45", String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcCcf()), linea, "0");
				}
			}
		} catch(Exception e){
			throw e;
		}
	}

	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void saludPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			// && binds tighter than ||, so type 3 needs subtype 10 while types 51, 43, 23 and 40
			// match alone; these lines must report zero health IBC.
			if(linea.isTipoCotizanteIncluido(51, 43, 23, 40)
				|| linea.isTipoCotizanteIncluido(3) && linea.isSubTipoCotizanteIncluido(10)){
				saludEnCero(pCotizante);
			} else if (linea.isAportaEps()) {
				// Health contributors are checked only when the header's isValidaTopesRedondeos()
				// holds.
				if (encabezado.isValidaTopesRedondeos()){				
					salud(pCotizante);	
				}
				
			} else {
				// A non-contributor with a positive health IBC fails with IBC_SALUD_28, expecting
				// "0".
				if (linea.getIbcEps() > 0) {
					pCotizante.registrarErrores(CodigoError.IBC_SALUD_28, "2-43",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcEps()), linea, 
							"0");
				}
			}
		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void pensionPlanillaU(Cotizante pCotizante) throws Exception {		
		
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			// By precedence, types 1 and 3 match only with subtype 12, while the eight listed
			// types match alone; all of them go through pensionSubtipoCotizante.
			if (linea.isTipoCotizanteIncluido(12, 15, 19, 23, 40, 41, 42, 45)
				|| linea.isTipoCotizanteIncluido(1) && linea.isSubTipoCotizanteIncluido(12)
				|| linea.isTipoCotizanteIncluido(3) && linea.isSubTipoCotizanteIncluido(12)){
				pensionSubtipoCotizante(pCotizante);
			} else if (linea.isAportaAFP()){
				// AFP contributors are checked only when the header's isValidaTopesRedondeos()
				// holds.
				if(encabezado.isValidaTopesRedondeos()){				
					pension(pCotizante);				
				}
			} else if(linea.getIbcAfp() > 0) { //verifica no aporta pension, pero esta reportando un IBC
					// Type 30 with subtype 6 may report a pension IBC without contributing; every
					// other non-contributor with a positive IBC fails.
					if(!(linea.getTipoCotizante() == 30
						 && linea.getSubTipoCotizante() == 6)){
						
						// no aporta pensión pero está reportando días e IBC
						pCotizante.registrarErrores(CodigoError.IBC_PENSION_23, "2-42",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcAfp()), linea, 
							"0");
					}
			}
		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void riesgosPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			// The listed types, and type 3 with subtype 10, must report zero ARL IBC through
			// riesgoEnCero.
			if (linea.isTipoCotizanteIncluido(12, 15, 33, 40, 41, 42, 43, 52)
					|| linea.isTipoCotizanteIncluido(3) && linea.isSubTipoCotizanteIncluido(10)) {
				riesgoEnCero(pCotizante);
			} else if (linea.getDiasArp() != 0) {
				if (encabezado.isValidaTopesRedondeos()){				
					riesgosObligatorio(pCotizante);
				} else if (linea.getIbcArp() == 0) {
					// Without isValidaTopesRedondeos, only a zero ARL IBC is flagged when ARL days
					// are present.
					pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_32, "2-44",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcArp()), linea);
				}
			} else { // no se reportan dias en riesgos
					if (!linea.isSLNX() && !linea.isSLN()
							&& !linea.isSLNC() && !linea.isIge()
							&& !linea.isVac() && !linea.isSLNX() && !linea.isLma()
							&& linea.getIrp() == 0) {
						// Inside this branch getDiasArp() is zero, so the condition comes down to
						// a positive IBC on a planilla other than X.
						if(linea.getIbcArp() > 0 && (linea.getDiasArp() != 0 || !encabezado.getTipoPlanilla().equals("X"))) {
							pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_33, "2-44",
									String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcArp()), linea, "0");
						}
					}
				}
		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void salarioCero(final Cotizante pCotizante) throws Exception{
		
		try {
				LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
				// Any positive basic salary fails, expecting CERO; a negative one is not flagged
				// here.
				if(pCotizante.getLineaTipoRegistro2().getSalarioBasico() > 0){
					pCotizante.registrarErrores(CodigoError.SALARIO_BASICO_COTIZANTE_40, "2-40",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getSalarioBasico()), 
							linea, Constantes.CERO.toString());
				}
			
		} catch(Exception e){
			throw e;
		}
	
	}
	
	
	/**
	 * Flags a non-zero CCF IBC reported with zero CCF days, using IBC_CERO as the zero for both
	 * comparisons.
	 */
	public void cajasCot55(Cotizante pCotizante) throws Exception{
		try{
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			if(pCotizante.getLineaTipoRegistro2().getIbcCcf() != Constantes.IBC_CERO && 
					pCotizante.getLineaTipoRegistro2().getDiasCcf() == Constantes.IBC_CERO){
				pCotizante.registrarErrores(CodigoError.IBC_CAJAS_20, "2-45",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcCcf()), linea);
			}
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * Flags a non-zero ARL IBC when the ARL day count, parsed from its text form, is zero.
	 * Non-numeric day text makes Integer.parseInt throw NumberFormatException.
	 */
	public void riesgosCot55(Cotizante pCotizante) throws Exception{
		try{
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			
			if( pCotizante.getLineaTipoRegistro2().getIbcArp() != Constantes.APORTE_CERO &&
					Integer.parseInt(pCotizante.getLineaTipoRegistro2().getsDiasCotizadosArp()) == Constantes.APORTE_CERO ){
				
				pCotizante.registrarErrores(CodigoError.IBC_RIESGOS_27, "2-44",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcArp()), linea);
			}
		
		}catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param pCotizante cotizante
	 */
	public void validarIbcOtrosParafiscales(final Cotizante pCotizante) {
		
		// The method declares no checked exceptions, so the rethrowing catch can only pass on
		// unchecked ones.
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			
			// If any of fields 2-67, 2-69, 2-71 or 2-73 is already marked wrong, a zero
			// other-parafiscales IBC fails at once. A non-zero one skips the non-contributor rule
			// and goes on to the CCF comparison.
			if(linea.isCampoErrado("2-67")
				|| linea.isCampoErrado("2-69")
				|| linea.isCampoErrado("2-71")
				|| linea.isCampoErrado("2-73")
				) {
				if(linea.getIbcOtrosParafiscales() == 0){
					pCotizante.registrarErrores(CodigoError.IBC_OTROS_PARAFISCALES_2, "2-93",
							String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcOtrosParafiscales()), linea);
					return;
				}
			} else if( (!ValidadorCotizanteSubsistema.cotizanteAportaICBF(pCotizante) 
						&& !ValidadorCotizanteSubsistema.cotizanteAportaSENA(pCotizante)
						&& !ValidadorCotizanteSubsistema.cotizanteAportaESAPMIN(pCotizante)
					) 
					&& linea.getIbcOtrosParafiscales() > 0 ){
				// Contributing to none of ICBF, SENA or ESAP-MIN forbids a positive value.
				pCotizante.registrarErrores(CodigoError.IBC_OTROS_PARAFISCALES_3, "2-93",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcOtrosParafiscales()), linea);
				return;
			}			

			boolean aportaCCF = !ParametrosInterssi.seEncuentraValorEnListado
					("noAportaCCF", pCotizante.getLineaTipoRegistro1().getNumeroDocumento())
					|| pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N");
			
			// The CCF IBC is the reference only when CCF applies, under the same list rule as
			// cajas, and it is non-zero or the line has VAC.
			boolean ibcCajaIgualOtros = aportaCCF && (linea.getIbcCcf() != 0 || linea.isVac());
			
			// valorEsperado is used only when ibcCajaIgualOtros is true, so the error always
			// carries the CCF IBC.
			String valorEsperado = ibcCajaIgualOtros ? String.valueOf(linea.getIbcCcf()) : "";
			
			// Type 31 is exempt. Otherwise, a CCF IBC of 1,500,000 with other parafiscales at
			// 1,400,000 fails, expecting 1,500,000.
			if(!linea.isTipoCotizanteIncluido(31)
				&& linea.getIbcOtrosParafiscales() != 0
				&& ibcCajaIgualOtros
				&& linea.getIbcOtrosParafiscales() != linea.getIbcCcf()){
				pCotizante.registrarErrores(CodigoError.IBC_OTROS_PARAFISCALES_4, "2-93",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcOtrosParafiscales()), linea, 
						valorEsperado);
			}
		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param pCotizante cotizante
	 */
	public void validarIbcOtrosParafiscalesCero(final Cotizante pCotizante) {
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

		// Any positive other-parafiscales IBC fails, expecting "0".
		if(linea.getIbcOtrosParafiscales() > 0){
			pCotizante.registrarErrores(CodigoError.IBC_OTROS_PARAFISCALES_3, "2-93",
					String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcOtrosParafiscales()), linea, "0");
		}
	}
	
	/**
	 * Validacion IBC campo Pensión para planilla N
	 
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void pensionPlanillaN(final Cotizante pCotizante) throws Exception{
		
		final LineaRegistroTipo2 totalLineasA;
		final LineaRegistroTipo2 totalLineasC;
		try {
			 // Totals of the cotizante's A and C correction lines are compared below, while the
			 // current line is judged by its own correction mark.
			 totalLineasA = pCotizante.getTotalesLineasA();
			 totalLineasC = pCotizante.getTotalesLineasC();			
			
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			// An A line on an omission only needs a zero pension IBC; the next step then ends the
			// method for every line that is not C.
			if(linea2.getCorrecciones() == 'A'){
				if(pCotizante.isOmisionPago()){
					pensionCero(pCotizante);
				}
			}
			
			if (pCotizante.getLineaTipoRegistro2().getCorrecciones() != 'C') {
				return;
			}
			
			// A positive IBC on a C line for a non-contributor fails unless the subtype is allowed
			// to report pension days and IBC without contributing.
			if (linea2.getIbcAfp() > 0
					&& !ValidadorCotizanteSubsistema.cotizanteAportaPension(pCotizante, 
							TipoValidacion.IBC)
					&& !ValidadorCotizanteSubsistema.subtipoSinAportePensionPeroDiasIBC(pCotizante)) {
				
				pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_2, "Pension", 
						"2-42",
						String.valueOf(totalLineasC.getIbcAfp()), linea2, "0");
				return;
			}	

			// Subsistema is written with its full package because the imported
			// com.jtccia.aportes.Subsistema has the same simple name.
			if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(pCotizante, 
					TipoValidacion.IBC,
					net.dordelix.pila.nucleo.Subsistema.PENSION)) {
				// A cotizante without a pension correction must keep the C total equal to the A
				// total. Otherwise the C total must not drop: A 1,000,000 and C 900,000 yield
				// IBC_PLANILLA_N_1.
				if (totalLineasC.getIbcAfp() != totalLineasA.getIbcAfp()) {
					pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_7, "Pension", "2-42",
							String.valueOf(totalLineasC.getIbcAfp()), linea2);
					return;
				}
			} else {
				if (totalLineasC.getIbcAfp() < totalLineasA.getIbcAfp()) {
					pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_1,  "Pension", "2-42",
							String.valueOf(totalLineasC.getIbcAfp()), linea2);
					return;
				}
			}

			// A RET P mark on the C line that the A totals lack fails if the line's IBC is zero,
			// or if days and mandatory contribution are unchanged outside a
			// REPORTE_NOVEDADES_OMITIDAS planilla. The error points at field 2-31.
			if (linea2.isRetP()
					&& !totalLineasA.isRetPLineaA()) {

				boolean error = linea2.getIbcAfp() == 0
						|| (totalLineasC.getDiasAfp() == totalLineasA.getDiasAfp() && totalLineasC
								.getCotizacionObligatoriaAfp() == totalLineasA.getCotizacionObligatoriaAfp() && 
								!encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS));

				if (error) {
					pCotizante.registrarErrores(CodigoError.ENTIDAD_PLANILLA_N_2, "Pension",
							"2-31"/*Campo AFP*/,
							String.valueOf(linea2.getAfp()), linea2);
					return;
				}
			}

			// Cuando es omisión - reporte novedades y sólo se incluyen líneas A por riesgos
			if(pCotizante.isOmisionPago() && encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)
					&& pCotizante.isCorreccionSoloRiesgos()){
				// An omission that only reports novelties and corrects only risks may not carry a
				// pension correction.
				pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_5, "Pension", "2-42",
						String.valueOf(totalLineasC.getIbcAfp()), linea2);
				return;
			}
				
			// Only after every planilla N step passes does the full pension check run.
			pension(pCotizante);
				
		} catch(Exception e){
			throw e;
		}
	}

	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void saludPlanillaN(final Cotizante pCotizante) throws Exception {
		
		final LineaRegistroTipo2 totalLineasA;
		final LineaRegistroTipo2 totalLineasC;
		try {
			
			totalLineasA = pCotizante.getTotalesLineasA();
			totalLineasC = pCotizante.getTotalesLineasC();			
						
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			boolean seEncuentraUnivCordoba= ParametrosInterssi.seEncuentraValorEnListado("noValidarSaludDiasIbcUnivCordoba", encabezado.getRegistroAportante().getNumeroIdentificacion());
			//Determina si tiene un estado de corrección permitido para la validación restante
			if(linea2.getCorrecciones() == 'A'){
				// For an A line, an omission requires zero health IBC; otherwise
				// validarIbcPlanillaNLineaA checks days, IBC and tariff together.
				if(pCotizante.isOmisionPago()){
					saludEnCero(pCotizante);
				} else {
					validarIbcPlanillaNLineaA(linea2.getDiasEps(), linea2.getIbcEps(), 
						linea2.getTarifaEps(), Subsistema.EPS, pCotizante);
				}
			}
			
			if (pCotizante.getLineaTipoRegistro2().getCorrecciones() != 'C') {
				return;
			}
			// IBC mayor a cero para un subsistema al que no aporta
			if (linea2.getIbcEps() > 0
					&& !ValidadorCotizanteSubsistema.cotizanteAportaSalud
					(pCotizante, TipoValidacion.IBC)
					&& !seEncuentraUnivCordoba) {
				
				// The non-contributor rule is suppressed for aportantes in the exemption list read
				// above.
				pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_2, "Salud", "2-43",
						String.valueOf(totalLineasC.getIbcEps()), linea2, "0");
				return;
			}	

			// Same A-versus-C total rules as pension, applied to the health IBC totals.
			if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(pCotizante, 
					TipoValidacion.IBC,
					net.dordelix.pila.nucleo.Subsistema.SALUD)) {
				if (totalLineasC.getIbcEps() != totalLineasA.getIbcEps()) {
					pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_7, "Salud", "2-43",
							String.valueOf(totalLineasC.getIbcEps()), linea2);
					return;
				}
			} else {	
				if (totalLineasC.getIbcEps() < totalLineasA.getIbcEps()) {
					pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_1, "Salud", "2-43",
							String.valueOf(totalLineasC.getIbcEps()), linea2);
					return;
				}
			}

			// Cuando es omisión - reporte novedades y sólo se incluyen líneas A por riesgos
			if(pCotizante.isOmisionPago() && encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)
					&& pCotizante.isCorreccionSoloRiesgos()){
				pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_5, "Salud", "2-43",
						String.valueOf(totalLineasC.getIbcEps()), linea2);
				return;
			}
			// The full health check runs last, after the planilla N checks have passed.
			salud(pCotizante);
				
		} catch(Exception e){
			throw e;
		}
	}

	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void riesgosPlanillaN(final Cotizante pCotizante) throws Exception {
		
		final LineaRegistroTipo2 totalLineasA;
		final LineaRegistroTipo2 totalLineasC;
		try {
			
			totalLineasA = pCotizante.getTotalesLineasA();
			totalLineasC = pCotizante.getTotalesLineasC();
			
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			//Determina si tiene un estado de corrección permitido para la validación restante
			if(pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A' && pCotizante.isOmisionPago()){
				// An A line on an omission must have zero ARL IBC, or follow the no-mandatory
				// rules that riesgoEnCero selects.
				riesgoEnCero(pCotizante);
			}
			
			if (pCotizante.getLineaTipoRegistro2().getCorrecciones() != 'C') {
				return;
			}
			// IBC mayor a cero para un subsistema al que no aporta
			if (linea2.getIbcArp() > 0
					&& !ValidadorCotizanteSubsistema.cotizanteAportaRiesgos(pCotizante)) {
				pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_2, "Riesgos", "2-44",
						String.valueOf(totalLineasC.getIbcArp()), linea2, "0");
				return;
			}

			if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(pCotizante, 
					TipoValidacion.IBC,
					net.dordelix.pila.nucleo.Subsistema.RIESGOS)) {
				if (totalLineasC.getIbcArp() != totalLineasA.getIbcArp()) {
					pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_7, "Riesgos", "2-44",
							String.valueOf(totalLineasC.getIbcArp()), linea2);
					return;
				}
			} else {
				if( totalLineasC.getIbcArp() < totalLineasA.getIbcArp() ){
					pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_1, "Riesgos", "2-44",
							String.valueOf(totalLineasC.getIbcArp()), linea2);
					return;
				}
			}
			
			// An ING R or RET R mark on the C line that the A totals lack fails if the line's ARL
			// IBC is zero, or if days and mandatory contribution match outside a
			// REPORTE_NOVEDADES_OMITIDAS planilla.
			if( (linea2.isIngR() && !totalLineasA.isIngRLineaA())
				|| (linea2.isRetR() && !totalLineasA.isRetRLineaA())){
				
				boolean error = linea2.getIbcArp() == 0 
					|| (totalLineasC.getDiasArp() == totalLineasA.getDiasArp() 
						&& totalLineasC.getCotizacionObligatoriaArp() == totalLineasA.getCotizacionObligatoriaArp() &&
						!encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS));
				
				if (error) {
					pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_3, "Riesgos", "2-44",
							String.valueOf(linea2.getIbcArp()), linea2);
					return;
				}
			}	
			
			// Risks has no omission-only-risks step; it goes straight to riesgosObligatorio.
			riesgosObligatorio(pCotizante);
				
		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void cajasPlanillaN(final Cotizante pCotizante) throws Exception {
		
		final LineaRegistroTipo2 totalLineasA;
		final LineaRegistroTipo2 totalLineasC;

		try {
			
			totalLineasA = pCotizante.getTotalesLineasA();
			totalLineasC = pCotizante.getTotalesLineasC();
			
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			//Determina si tiene un estado de corrección permitido para la validación restante
			if(pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'A'){
				if(pCotizante.isOmisionPago()){
					// For an A line on an omission the full cajas check runs, not a zero check as
					// in the other subsystems.
					cajas(pCotizante);
				}				
			}
			
			if (pCotizante.getLineaTipoRegistro2().getCorrecciones() != 'C') {
				return;
			}	
			
			// IBC mayor a cero para un subsistema al que no aporta
			if (linea2.getIbcCcf() > 0
					&& !ValidadorCotizanteSubsistema.cotizanteAportaCCF(pCotizante)) {
				pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_2, "Cajas", "2-45",
						String.valueOf(totalLineasC.getIbcCcf()), linea2, "0");
				return;
			}

			if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(pCotizante, 
					TipoValidacion.IBC,
					net.dordelix.pila.nucleo.Subsistema.CAJAS)) {
				if (totalLineasC.getIbcCcf() != totalLineasA.getIbcCcf()) {
					pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_7, "Cajas", "2-45",
							String.valueOf(totalLineasC.getIbcCcf()), linea2);
					return;
				}
			} else {
				if (totalLineasC.getIbcCcf() < totalLineasA.getIbcCcf()) {
					pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_1, "Cajas", "2-45",
							String.valueOf(totalLineasC.getIbcCcf()), linea2);
					return;
				}
			}			
			
			// An ING C or RET C mark absent from the A totals fails if the CCF IBC is zero, or if
			// CCF days and CCF contribution are unchanged outside a REPORTE_NOVEDADES_OMITIDAS
			// planilla.
			if( (linea2.isIngC() && !totalLineasA.isIngCLineaA())
				|| (linea2.isRetC() && !totalLineasA.isRetCLineaA())){
				
				boolean error = linea2.getIbcCcf() == 0 
					|| (totalLineasC.getDiasccf() == totalLineasA.getDiasccf() 
						&& totalLineasC.getAporteCCF() == totalLineasA.getAporteCCF() &&
						!encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS));
				
				if (error) {
					pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_3, "Cajas", "2-45",
							String.valueOf(linea2.getIbcCcf()), linea2);
					return;
				}
			}

			//Si es una liquidacion de prestaciones no debe ser cero
			if(linea2.getIbcCcf() == 0 && encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.LIQUIDACION_PRESTACIONES)){
				// A LIQUIDACION_PRESTACIONES planilla may not report a zero CCF IBC.
				pCotizante.registrarErrores(CodigoError.PARAFISCALES_PLANILLA_N, "IBC CCF", "2-45",
						String.valueOf(linea2.getIbcCcf()), linea2);
				return;
			}

			// Cuando es omisión - reporte novedades y sólo se incluyen líneas A por riesgos
			if(pCotizante.isOmisionPago() && encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)
					&& pCotizante.isCorreccionSoloRiesgos()){
				pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_5, "Cajas", "2-45",
						String.valueOf(totalLineasC.getIbcCcf()), linea2);
				return;
			}
			
			// The full CCF check runs last, after the planilla N checks have passed.
			cajas(pCotizante);
				
		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void otrosParafiscalesPlanillaN(final Cotizante pCotizante) throws Exception {
		
		final LineaRegistroTipo2 totalLineasA;
		final LineaRegistroTipo2 totalLineasC;
		
		try {
			
			totalLineasA = pCotizante.getTotalesLineasA();
			totalLineasC = pCotizante.getTotalesLineasC();
			
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			//Determina si tiene un estado de corrección permitido para la validación restante
			if(linea2.getCorrecciones() == 'A' && pCotizante.isOmisionPago()){
				// An A line on an omission must report zero other-parafiscales IBC.
				validarIbcOtrosParafiscalesCero(pCotizante);
			}
			
			if (pCotizante.getLineaTipoRegistro2().getCorrecciones() != 'C') {
				return;
			}
			// IBC mayor a cero para un subsistema al que no aporta
			if (linea2.getIbcOtrosParafiscales() > 0
					&& !ValidadorCotizanteSubsistema.cotizanteAportaSENA(pCotizante)
					&& !ValidadorCotizanteSubsistema.cotizanteAportaICBF(pCotizante)
					) {
				// Only SENA and ICBF are considered as contributions in this step.
				pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_2, 
						"Otros Parafiscales", "2-93",
						String.valueOf(totalLineasC.getIbcOtrosParafiscales()), linea2, "0");
				return;
			}
			
			// The line counts as not contributing when all four tariffs are zero; such lines skip
			// the drop check below.
			boolean noAportaParafiscales = linea2.getTarifaSENA() == 0 && linea2.getTarifaICBF() == 0 && 
					linea2.getTarifaESAP() == 0 && linea2.getTarifaMEN() == 0;
			
			// Si se reporta menos en otros parafiscales que en la linea A
			if (totalLineasC.getIbcOtrosParafiscales() < totalLineasA.getIbcOtrosParafiscales() &&
					!noAportaParafiscales){
				// The CCF IBC is suggested as the expected value only when the CCF total grew from
				// A to C and the line's CCF and other-parafiscales IBC differ; otherwise the
				// expected value is empty.
				String valorEsperdo = "";
				if(totalLineasC.getIbcCcf() > totalLineasA.getIbcCcf() && !noAportaParafiscales  
					&&  linea2.getIbcCcf()  != linea2.getIbcOtrosParafiscales() ){
					valorEsperdo = String.valueOf(linea2.getIbcCcf());
				}

				pCotizante.registrarErrores(CodigoError.IBC_PLANILLA_N_1, 
						"Otros Parafiscales", "2-93",
						String.valueOf(totalLineasC.getIbcOtrosParafiscales()), linea2, valorEsperdo);
				return;
			}
			
			// A LIQUIDACION_PRESTACIONES planilla may not report a zero other-parafiscales IBC.
			if(linea2.getIbcOtrosParafiscales() == 0
					&& encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.LIQUIDACION_PRESTACIONES)){
				pCotizante.registrarErrores(CodigoError.PARAFISCALES_PLANILLA_N, "IBC Otros Parafiscales", 
						"2-93",
						String.valueOf(linea2.getIbcOtrosParafiscales()), linea2);
				return;
			}
			
			// Diferencias entre las lineas A y C en IBC o aportes de otros parafiscales
			boolean tieneDiferenciasAC =  totalLineasA.getIbcOtrosParafiscales() != totalLineasC.getIbcOtrosParafiscales() ||
						totalLineasA.getAporteSENA() != totalLineasC.getAporteSENA() ||
						totalLineasA.getAporteICBF() != totalLineasC.getAporteICBF() ||
						totalLineasA.getAporteESAP() != totalLineasC.getAporteESAP() ||
						totalLineasA.getAporteMEN() != totalLineasC.getAporteMEN();
			
			// The full validation runs only when the A and C totals differ in IBC or in any of the
			// four contributions, or on an omission; identical totals pass without it.
			if ( tieneDiferenciasAC || pCotizante.isOmisionPago() ){
				validarIbcOtrosParafiscales(pCotizante);
			}
				
		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void pensionCero(final Cotizante pCotizante) throws Exception {
		LineaRegistroTipo2 linea = null;
		try {
			
			linea = pCotizante.getLineaTipoRegistro2();

			long ibc = pCotizante.getLineaTipoRegistro2().getIbcAfp();
			// The expected value reported is "0".
			if (ibc != 0) { // Se informo el IBC cuando no se deberia
				pCotizante.registrarErrores(CodigoError.IBC_PENSION_21, "2-42",
						String.valueOf(pCotizante.getLineaTipoRegistro2().getIbcAfp()), linea, "0");
			}
			
		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param totalIbc total
	 * @param salarioMinimo salarioMinimo
	 * @param pCotizante cotizante
	 * @param subSistema subsistema
	 */
	private void validarTopeMaximoTotalLineas(long totalIbc, long salarioMinimo, 
			final Cotizante pCotizante, final String subSistema){
		long topeMaximo;
		// Tope maximo de 20 o 25 SMMLV segun el periodo
		YearMonth periodoHasta20SMLV = FechaUtil.convertPeriodoStrToYearMonth(
				ParametrosInterssi.obtener("periodoTopeMaximo20SMLV"));
		
		YearMonth periodoPension = YearMonth.of(pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(),
				pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud());
		
		// The default cap is 25 minimum salaries; periods up to and including the configured one
		// use 20.
		int tope = 25;
		CodigoError codigoError = CodigoError.IBC_25SMMLV;
		
		// isBefore or equals means the configured period itself still uses the 20 cap.
		if(periodoPension.isBefore(periodoHasta20SMLV) || periodoPension.equals(periodoHasta20SMLV)){
			tope = 20; 
			codigoError = CodigoError.IBC_20SMMLV;
		}

		topeMaximo = Calculador.calcularIbcTopeMaximo(tope, salarioMinimo);
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		
		// Tipos de cotizante con tope de 45 SMMLV
		List<Integer> lstCotizanteTope45 = Arrays.asList( 18 );
		
		// Type 18 always uses 45 minimum salaries and IBC_45SMMLV, whatever the period.
		if (lstCotizanteTope45.contains(pCotizante.getLineaTipoRegistro2().getTipoCotizante())) {
			topeMaximo = Calculador.calcularIbcTopeMaximo(45, salarioMinimo);
			codigoError = CodigoError.IBC_45SMMLV;
		}	

		// Si la suma total del cotizante supera el tope maximo
		if(totalIbc > topeMaximo){
			// The label picks the field code: "SALUD" gives 2-43, "PENSION" gives 2-42 and
			// "RIESGO" gives 2-44, and any other label records nothing. A total of 30,000,000
			// against a cap of 26,000,000 from calcularIbcTopeMaximo records the cap error with
			// the total.
			switch(subSistema){
				case "SALUD":
					pCotizante.registrarErrores(codigoError, subSistema, 
							"2-43", String.valueOf(totalIbc), linea, "");
					break;
				
				case "PENSION":
					pCotizante.registrarErrores(codigoError, subSistema, 
							"2-42", String.valueOf(totalIbc), linea, "");
					break;
				
				case "RIESGO":
					pCotizante.registrarErrores(codigoError, subSistema, 
							"2-44", String.valueOf(totalIbc), linea, "");
					break;
			}
		}
	}

	
	/**
	 * Validaciones adicionales para las madres sustitutas
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void cajasMadreSustituta(final Cotizante pCotizante) throws Exception{
		LineaRegistroTipo2 linea = null;
		try {
			linea = pCotizante.getLineaTipoRegistro2();
			
			// The checks run only when the header carries a non-empty madre-sustituta map and the
			// CCF IBC is positive. The key is tipo documento followed by numero documento.
			if(pCotizante.getLineaTipoRegistro1().getIbcMadresSustitutas() != null &&
					!pCotizante.getLineaTipoRegistro1().getIbcMadresSustitutas().isEmpty() &&
					linea.getIbcCcf() > 0){
				
				//Obtiene el ibc válido para la madre
				Long ibcValido = pCotizante.getLineaTipoRegistro1().getIbcMadresSustitutas().
					get(String.valueOf(linea.getTipoDocumento()) + linea.getNumeroDocumento());
				
				// An absent key is reported on field 1-6. Otherwise the Long unboxes, so the
				// stored value is compared numerically and reported as expected on a mismatch.
				if(ibcValido == null){ //No está registrada. 1-6 - Numero de identificacion
					pCotizante.registrarErrores(CodigoError.CAMPO_MADRE_ESTA_EN_BD, "1-6"
					, String.valueOf(linea.getNumeroDocumento()), linea, "");
				} else if(linea.getIbcCcf() != ibcValido) {
					pCotizante.registrarErrores(CodigoError.IBC_MADRE_SUSTITURA, "Cajas", "2-45"
					, String.valueOf(linea.getIbcCcf()), linea, 
					String.valueOf(ibcValido));
				}
			}

		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * Validaciones adicionales para las madres sustitutas
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void saludMadreSustituta(final Cotizante pCotizante) throws Exception{
		LineaRegistroTipo2 linea = null;
		try {
			linea = pCotizante.getLineaTipoRegistro2();
			
			// Unlike the CCF and pension variants, health is checked even when its IBC is zero.
			if(pCotizante.getLineaTipoRegistro1().getIbcMadresSustitutas() != null &&
					!pCotizante.getLineaTipoRegistro1().getIbcMadresSustitutas().isEmpty()){
				
				//Obtiene el ibc válido para la madre
				Long ibcValido = pCotizante.getLineaTipoRegistro1().getIbcMadresSustitutas()
					.get(String.valueOf(linea.getTipoDocumento()) + linea.getNumeroDocumento());
				
				if(ibcValido == null){ //No está registrada
					pCotizante.registrarErrores(CodigoError.CAMPO_MADRE_ESTA_EN_BD, "1-6",
						String.valueOf(linea.getNumeroDocumento()), linea, "");
				} else if(linea.getIbcEps() != ibcValido) {
					pCotizante.registrarErrores(CodigoError.IBC_MADRE_SUSTITURA, "Salud", "2-43",
							String.valueOf(linea.getIbcEps()), linea, 
							String.valueOf(ibcValido));
				}
			}

		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * Validaciones adicionales para las madres sustitutas
	 * 
	 * @param pCotizante cotizante
	 * @throws Exception cualquier excepcion
	 */
	public void pensionMadreSustituta(final Cotizante pCotizante) throws Exception{
		LineaRegistroTipo2 linea = null;
		try {
			linea = pCotizante.getLineaTipoRegistro2();
			
			// The checks run only with a non-empty map and a positive pension IBC, using the same
			// key as the other madre-sustituta checks.
			if(pCotizante.getLineaTipoRegistro1().getIbcMadresSustitutas() != null &&
					!pCotizante.getLineaTipoRegistro1().getIbcMadresSustitutas().isEmpty() &&
					 linea.getIbcAfp() > 0){
				//Obtiene el ibc válido para la madre
				Long ibcValido = pCotizante.getLineaTipoRegistro1().getIbcMadresSustitutas()
					.get(String.valueOf(linea.getTipoDocumento()) + linea.getNumeroDocumento());
				
				if(ibcValido == null){ //No está registrada
					pCotizante.registrarErrores(CodigoError.CAMPO_MADRE_ESTA_EN_BD, "1-6",
						String.valueOf(linea.getNumeroDocumento()), linea, "");
				} else if(linea.getIbcAfp() != ibcValido) {
					pCotizante.registrarErrores(CodigoError.IBC_MADRE_SUSTITURA, "Pension", "2-42",
							String.valueOf(linea.getIbcAfp()), linea, String.valueOf(ibcValido));
				}
			}

		} catch(Exception e){
			throw e;
		}
	}
	
	/**
	 * 
	 * @param dias dias
	 * @param ibc ibc
	 * @param tarifa tarifa
	 * @param subsitema subsistema
	 * @param pCotizante cotizante
	 */
	private void validarIbcPlanillaNLineaA(final int dias, 
			final long ibc, final double tarifa, final Subsistema subsitema, final Cotizante pCotizante) {
		LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();

		// A Ley 1607 exempt cotizante marked SLNX, an SLNC line, a resident abroad and type
		// BENEFICIARIO_UPC_ADICIONAL never need an IBC. Any other line needs one when days or
		// tariff are positive.
		boolean exoneradoConSln = linea2.isCotizanteExoneradoLey1607() && linea2.isSLNX();
		boolean tarifaNoCero = !exoneradoConSln && !linea2.isSLNC() && !linea2.isColombianoResideExterior() &&
				linea2.getTipoCotizante() != TipoCotizante.BENEFICIARIO_UPC_ADICIONAL.getValue() && 
				(dias > 0 || tarifa > 0);

		// Both errors use field 2-43 whatever the subsystem; the one call here passes
		// Subsistema.EPS. Days 30 with IBC 0 give IBC_MAYOR_CERO, while days 0 with a positive IBC
		// give IBC_CERO unless the first rule applies.
		if(tarifaNoCero && ibc == 0){
			pCotizante.registrarErrores(CodigoError.IBC_MAYOR_CERO, subsitema.name(), "2-43",
					String.valueOf(ibc),pCotizante.getLineaTipoRegistro2());
		} else if(dias == 0 && ibc > 0) {
			pCotizante.registrarErrores(CodigoError.IBC_CERO, subsitema.name(), "2-43",
					String.valueOf(ibc), pCotizante.getLineaTipoRegistro2(),
					Constantes.APORTE_CERO.toString());
		}
	}
	
}
