/*
 * Checks the contribution amounts declared on a pensioner's type-2 line against values recomputed
 * from the header period and configured parameters, and records each mismatch through the
 * Pensionado's registrarErrores instead of throwing. Most checks look up the minimum wage under
 * the key salarioMinimo followed by the header period's year, feed it to Calculador or to the FSP
 * tariff list from ConfiguracionesHelper, and compare the result with the declared field. The
 * ...Opcional methods choose between an expected zero and the full calculation, and pension chains
 * into validaTotalPension. The PlanillaL variants run the full FSP calculations only when the
 * header's isValidarFSP flag is set; otherwise they only check which declared amounts are present.
 */
package net.dordelix.validaciones.validador.pensionado;

import com.jtccia.aportes.Calculador;
import com.jtccia.aportes.Subsistema;
import com.jtccia.util.ParametrosInterssi;

import java.util.stream.Collectors;

import net.dordelix.validaciones.entidad.TarifasFspPensionados;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;

/**
 * Holds no fields, so one instance can serve any number of pensioners; each method reads only its
 * argument and static configuration.
 */
public class ValidadorCotizacionPensionado {

	/**
	 * Expects a zero health contribution; any other declared value is reported with "0" as the
	 * expected value. pensionEnCero and cajasEnCero apply the same rule to the AFP and CCF fields.
	 */
	public void saludEnCero(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = null;
		try {
			linea = pPensionado.getLineaTipoRegistro2();
			if (pPensionado.getLineaTipoRegistro2().getCotizacionObligatoriaEps() != 0) {
				pPensionado.registrarErrores(CodigoError.PEN_COTIZACION_CERO_1, "Salud", "13-49",
						pPensionado.getLineaTipoRegistro2().getCotizacionObligatoriaEps() + "", linea, "0");
			}

		} catch (Exception e) {
			// Rethrows the same exception unchanged, so a failure such as a missing type-2 line
			// reaches the caller as it was raised.
			throw e;
		}
	}

	public void pensionEnCero(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = null;
		try {
			linea = pPensionado.getLineaTipoRegistro2();
			if (pPensionado.getLineaTipoRegistro2().getCotizacionObligatoriaAfp() != 0) {
				pPensionado.registrarErrores(CodigoError.PEN_COTIZACION_CERO_1, "Pension", "13-41",
						pPensionado.getLineaTipoRegistro2().getCotizacionObligatoriaAfp() + "", linea, "0");
			}

		} catch (Exception e) {
			throw e;
		}
	}

	public void cajasEnCero(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = null;
		try {
			linea = pPensionado.getLineaTipoRegistro2();
			if (pPensionado.getLineaTipoRegistro2().getAporteCCF() != 0) {
				pPensionado.registrarErrores(CodigoError.PEN_COTIZACION_CERO_1, "Cajas", "13-52",
						pPensionado.getLineaTipoRegistro2().getAporteCCF() + "", linea, "0");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Recomputes the health contribution from the year's minimum wage, the pension payment, EPS
	 * days, EPS rate and IBC. It then compares the first element of Calculador's result with the
	 * declared value.
	 */
	public void salud(Pensionado pPensionado) throws Exception {
		try {

			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			LineaRegistroTipo1Pensionado encabezado = pPensionado
					.getLineaTipoRegistro1();

			String lSalario = ConfiguracionesHelper.getMapaParametros()
					.get("salarioMinimo" + (encabezado.getPeriodoPension()).getYear());

			// With no minimum wage configured for the period's year, the check is skipped without
			// an error.
			if (lSalario != null) {

				// A non-numeric configured value throws NumberFormatException, which propagates to
				// the caller.
				Integer salarioMinimo = new Integer((lSalario));

				Long cotRedondeada = Calculador.calcularCotizacion(salarioMinimo.intValue(), linea.getMesadaPensional(),
						linea.getDiasEps(), linea.getTarifaEps() + "", Subsistema.EPS, linea.getIbc(),
						Integer.valueOf(linea.getTipoPensionado()), true, 0)[0];

				// The declared amount must match exactly; the computed value is passed as the
				// expected value in the error.
				if (pPensionado.getLineaTipoRegistro2().getCotizacionObligatoriaEps() != cotRedondeada.intValue()) {

					pPensionado.registrarErrores(CodigoError.COTIZACION_SALUD_4, "13-49",
							pPensionado.getLineaTipoRegistro2().getCotizacionObligatoriaEps() + "", linea,
							cotRedondeada.toString());
				}

			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Mirrors salud with the AFP days, rate and subsystem, then checks the declared pension total.
	 */
	public void pension(Pensionado pPensionado) throws Exception {

		try {

			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();

			LineaRegistroTipo1Pensionado encabezado = pPensionado
					.getLineaTipoRegistro1();
			String lSalario = ConfiguracionesHelper.getMapaParametros()
					.get("salarioMinimo" + (encabezado.getPeriodoPension()).getYear());

			if (lSalario != null) {

				Integer salarioMinimo = new Integer((lSalario));

				Long cotRedondeada = Calculador.calcularCotizacion(salarioMinimo.intValue(), linea.getMesadaPensional(),
						linea.getDiasAfp(), linea.getTarifaAfp() + "", Subsistema.AFP, linea.getIbc(),
						Integer.valueOf(linea.getTipoPensionado()), true, 0)[0];

				if (pPensionado.getLineaTipoRegistro2().getCotizacionObligatoriaAfp() != cotRedondeada.intValue()) {

					pPensionado.registrarErrores(CodigoError.COTIZACION_PENSION_4, "13-41",
							pPensionado.getLineaTipoRegistro2().getCotizacionObligatoriaAfp() + "", linea,
							cotRedondeada.toString());
				}

			}

			// Runs even when the minimum wage is missing, because the total check needs only
			// declared fields.
			validaTotalPension(pPensionado);

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Recomputes the compensation-fund contribution. Unlike salud and pension, it passes the
	 * pension payment where those pass the IBC, and it passes an extra boolean to Calculador.
	 */
	public void cajas(Pensionado pPensionado) throws Exception {
		try {

			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();

			LineaRegistroTipo1Pensionado encabezado = pPensionado
					.getLineaTipoRegistro1();
			String lSalario = ConfiguracionesHelper.getMapaParametros()
					.get("salarioMinimo" + (encabezado.getPeriodoPension()).getYear());

			if (lSalario != null) {

				Integer salarioMinimo = new Integer(lSalario);

				Long cotRedondeada = null;
				Long cotSinRedondeo = null;
				long[] cotizacion = Calculador.calcularCotizacion(salarioMinimo.intValue(), linea.getMesadaPensional(),
						linea.getDiasCcf(), linea.getTarifaCCF() + "", Subsistema.PARAFISCALES,
						linea.getMesadaPensional(), Integer.valueOf(linea.getTipoPensionado()), true, true, 0);
				// A result of length one gives only the first value; with two or more elements,
				// the second becomes an accepted alternative.
				if (cotizacion != null && cotizacion.length > 1) {
					cotRedondeada = cotizacion[0];
					cotSinRedondeo = cotizacion[1];
				} else if (cotizacion != null && cotizacion.length == 1) {
					cotRedondeada = cotizacion[0];
				}

				// Either value is accepted. For example, with a first value of 45,700 and a second
				// of 45,672, a declared 45,672 passes and a declared 45,600 is reported against
				// 45,700.
				if (pPensionado.getLineaTipoRegistro2().getAporteCCF() != cotRedondeada.intValue()
						&& (cotSinRedondeo == null
								|| pPensionado.getLineaTipoRegistro2().getAporteCCF() != cotSinRedondeo.intValue())) {
					pPensionado.registrarErrores(CodigoError.APORTE_CCF_7, "13-52",
							pPensionado.getLineaTipoRegistro2().getAporteCCF() + "", linea, cotRedondeada.toString());
				}

			}

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Pensioners not marked as contributing to an AFP must declare zero. Otherwise the full
	 * pension check runs, which includes the total check.
	 */
	public void pensionOpcional(Pensionado pPensionado) throws Exception {
		try {

			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			if (!linea.isAportaAFP()) {
				if (linea.getCotizacionObligatoriaAfp() != Constantes.CERO.intValue()) {
					pPensionado.registrarErrores(CodigoError.COTIZACION_PENSION_8, "13-41",
							linea.getCotizacionObligatoriaAfp() + "", linea, Constantes.CERO.toString());
				}
			} else {
				pension(pPensionado);
			}

		} catch (Exception e) {
			throw e;
		}
	}

	public void validaAporteVoluntario(Pensionado pPensionado) throws Exception {
		try {

			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			// Evaluated up front even when no voluntary contribution is declared; it is true when
			// the line's AFP appears in the primaMedia parameter list.
			boolean esEntidadPrimaMedia = ParametrosInterssi.existeValorParametro("primaMedia", linea.getAfp());

			// Both checks below apply only to a positive voluntary contribution; zero or negative
			// values pass untouched.
			if (linea.getAporteVoluntarioAfiliadoAfp() > Constantes.APORTE_CERO.intValue()) {

				// When the pension type may not make voluntary contributions, the error message
				// lists the allowed types joined by commas.
				if (!ValidadorTipoPensionSubsistema.pensionadoAportaAVP(pPensionado)) {
					pPensionado.registrarErrores(CodigoError.PEN_APORTE_VOL_AFILIADO_1,
							ValidadorTipoPensionSubsistema.getTipoPensionAVP().stream().map(Object::toString)
									.collect(Collectors.joining(",")),
							"13-42", linea.getAporteVoluntarioAfiliadoAfp() + "", linea, Constantes.CERO.toString());
				}

				// Independent of the previous check, so one line can receive both errors.
				if (esEntidadPrimaMedia) {
					pPensionado.registrarErrores(CodigoError.PEN_APORTE_VOL_CERO, "13-42",
							linea.getAporteVoluntarioAfiliadoAfp() + "", linea);
				}

			}

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * The declared total must equal the mandatory plus the voluntary contribution. For example,
	 * 300,000 + 50,000 must be declared as 350,000, or the error carries 350,000 as expected.
	 */
	public void validaTotalPension(Pensionado pPensionado) throws Exception {

		try {

			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();

			long totalAporte = linea.getCotizacionObligatoriaAfp() + linea.getAporteVoluntarioAfiliadoAfp();

			if (totalAporte != linea.getTotalCotizacionAFP()) {
				pPensionado.registrarErrores(CodigoError.TOTAL_PENSION_2, "13-43", linea.getTotalCotizacionAFP() + "",
						linea, totalAporte + "");
			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void validaValorRetenido(Pensionado pPensionado) throws Exception {

		try {

			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();

			boolean esEntidadPrimaMedia = ParametrosInterssi.existeValorParametro("primaMedia", linea.getAfp());
			// A positive non-retained voluntary amount is reported when the AFP appears in the
			// primaMedia list.
			if (linea.getValorNoRetenidoApteVoluntario() > 0 && esEntidadPrimaMedia) {
				pPensionado.registrarErrores(CodigoError.PEN_VALOR_RETENIDO_AVP, "13-44",
						linea.getValorNoRetenidoApteVoluntario() + "", linea);
			}

			// Independently, a positive non-retained amount is also reported with zero expected
			// when the pensioner does not contribute to an AFP.
			if (!linea.isAportaAFP() && linea.getValorNoRetenidoApteVoluntario() > 0) {
				pPensionado.registrarErrores(CodigoError.PEN_VALOR_RETENIDO_AVP_1, "13-44",
						linea.getValorNoRetenidoApteVoluntario() + "", linea, Constantes.CERO + "");

			}

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * For FSP contributors, derives the expected solidarity amount from the tariff rows whose
	 * range holds the IBC measured in minimum wages. Other pensioners must declare no positive
	 * solidarity amount.
	 */
	public void validarFSPSubcuentaSolidaridad(Pensionado pPensionado) {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();

		try {

			if (ValidadorTipoPensionSubsistema.pensionadoAportaFSP(pPensionado)) {

				// Unlike salud and pension, a missing key is not skipped: Long.parseLong on a null
				// value throws NumberFormatException.
				long salarioMinimo = Long.parseLong(ConfiguracionesHelper.getMapaParametros()
						.get("salarioMinimo" + (encabezado.getPeriodoPension()).getYear()));

				// The IBC is expressed in minimum wages; for example, an IBC of 5,000,000 with a
				// minimum wage of 1,000,000 gives 5.0.
				double rango = linea.getIbc() / (double) salarioMinimo;

				long aporte = ConfiguracionesHelper.getListaTarifasFSPPensionados().stream().filter(t -> {

					// Each bound is compared through intValue, so only its whole part counts. The
					// inclusive flags decide between >= and >, and between <= and <.
					if ((t.getRangoInicialInclusivo() ? rango >= t.getRangoInicial().intValue()
							: rango > t.getRangoInicial().intValue())
							&& (t.getRangoFinalInclusivo() ? rango <= t.getRangoFinal().intValue()
									: rango < t.getRangoFinal().intValue())) {
						return true;
					}
					return false;
				}).mapToLong(c -> {

					double resultado = linea.getIbc() * c.getPorcentajeSolidaridad() / 100.0;

					// Results from every matching row are added; when no row matches, the sum and
					// the expected amount are 0.
					return Calculador.obtenerValorCercano(String.valueOf(resultado), 100);
				}).sum();

				if (aporte != linea.getAportesFSPsolidaridad()) {

					pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_INVALIDO, "Solidaridad", "13-45",
							linea.getAportesFSPsolidaridad() + "", linea, aporte + "");

				}

			} else if (linea.getAportesFSPsolidaridad() > 0) {

				// Reached only for pensioners who do not contribute to the FSP; any positive
				// solidarity amount is reported with zero expected.
				pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_CERO, "Solidaridad", "13-45",
						linea.getAportesFSPsolidaridad() + "", linea, Constantes.CERO.toString());

			}

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Same range lookup as the solidarity check, but it applies the subsistence percentage of a
	 * single matching row.
	 */
	public void validarFSPSubcuentaSubsistencia(Pensionado pPensionado) {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();

		try {

			if (ValidadorTipoPensionSubsistema.pensionadoAportaFSP(pPensionado)) {

				float salarioMinimo = Long.parseLong(ConfiguracionesHelper.getMapaParametros()
						.get("salarioMinimo" + (encabezado.getPeriodoPension()).getYear()));

				double rango = linea.getIbc() / salarioMinimo;

				TarifasFspPensionados tarifasFspPensionados = ConfiguracionesHelper.getListaTarifasFSPPensionados()
						.stream().filter(t -> {

							if ((t.getRangoInicialInclusivo() ? rango >= t.getRangoInicial().intValue()
									: rango > t.getRangoInicial().intValue())
									&& (t.getRangoFinalInclusivo() ? rango <= t.getRangoFinal().intValue()
											: rango < t.getRangoFinal().intValue())) {
								return true;
							}
							return false;
						}).findFirst().get();

				// For example, an IBC of 5,000,000 with a 0.5 percentage gives 25,000.0 before it
				// is passed to obtenerValorCercano.
				double resultado = linea.getIbc() * tarifasFspPensionados.getPorcentajeSubsistencia() / 100.0;

				long aporte = Calculador.obtenerValorCercano(String.valueOf(resultado), 100);

				if (aporte != linea.getAportesFSPsubsistencia()) {
					pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_INVALIDO, "Subsistencia", "13-46",
							linea.getAportesFSPsubsistencia() + "", linea, aporte + "");
				}

			} else if (linea.getAportesFSPsubsistencia() > 0) {

				pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_CERO, "Subsistencia", "13-46",
						linea.getAportesFSPsubsistencia() + "", linea, Constantes.CERO.toString());
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Checks the extra subsistence amount owed on pension payments above ten minimum wages.
	 * Payments at or below that limit must declare none.
	 */
	public void validarFSPSubcuentaSubsistenciaMayor10SMLV(Pensionado pPensionado) {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();

		try {

			long salarioMinimo = Long.parseLong(ConfiguracionesHelper.getMapaParametros()
					.get("salarioMinimo" + (encabezado.getPeriodoPension()).getYear()));

			long valor10SMLV = salarioMinimo * 10;

			// Validation is skipped only when the header's document number appears in the
			// esNitExentoValidacionFsp list and the pension is shared.
			boolean noValidaMesada = ParametrosInterssi.seEncuentraValorEnListado("esNitExentoValidacionFsp",
					encabezado.getNumeroDocumento()) ? linea.isPensionCompartida() : false;

			if (!noValidaMesada) {

				// The bound is strict: with a minimum wage of 1,000,000, a payment of exactly
				// 10,000,000 is treated as below the limit.
				if (linea.getMesadaPensional() > valor10SMLV) {

					long aporte = 0;
					double resultado = 0;

					// Up to twenty minimum wages the rate is 1%, above that 2%. For example,
					// 15,000,000 gives 150,000.0 and 25,000,000 gives 500,000.0.
					if (linea.getMesadaPensional() > valor10SMLV
							&& linea.getMesadaPensional() <= salarioMinimo * 20) {

						resultado = linea.getMesadaPensional() * 0.01;
					} else {
						resultado = linea.getMesadaPensional() * 0.02;

					}
					aporte = Calculador.obtenerValorCercano(String.valueOf(resultado), 100);

					if (aporte != linea.getAportesFSPsubsistenciaSuperior10SMLV()) {

						pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_INVALIDO,
								"Subsistencia Mayor a 10SMLV", "13-47",
								linea.getAportesFSPsubsistenciaSuperior10SMLV() + "", linea, aporte + "");

					}

				} else if (linea.getAportesFSPsubsistenciaSuperior10SMLV() > 0) {

					// Payments at or below the limit may not carry a positive amount; zero is
					// expected.
					pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_CERO, "Subsistencia Mayor a 10SMLV",
							"13-47", linea.getAportesFSPsubsistenciaSuperior10SMLV() + "", linea,
							Constantes.CERO.toString());

				}
			}

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Expects the subsistence field to hold both the tariff-based subsistence amount and the
	 * above-ten-minimum-wages amount, computed as in the two methods above.
	 */
	public void validarFSPSubcuentaSubsistenciaMinps(Pensionado pPensionado) {

		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();

		try {

			long salarioMinimo = Long.parseLong(ConfiguracionesHelper.getMapaParametros()
					.get("salarioMinimo" + (encabezado.getPeriodoPension()).getYear()));

			long aporteFsp = 0;

			// Non-FSP contributors add nothing from the tariff table, but may still owe the
			// above-limit part.
			if (ValidadorTipoPensionSubsistema.pensionadoAportaFSP(pPensionado)) {

				double rango = linea.getIbc() / (double) salarioMinimo;
				double resultado = 0;

				TarifasFspPensionados tarifasFspPensionados = ConfiguracionesHelper.getListaTarifasFSPPensionados()
						.stream().filter(t -> {

							if ((t.getRangoInicialInclusivo() ? rango >= t.getRangoInicial().intValue()
									: rango > t.getRangoInicial().intValue())
									&& (t.getRangoFinalInclusivo() ? rango <= t.getRangoFinal().intValue()
											: rango < t.getRangoFinal().intValue())) {
								return true;
							}
							return false;
						}).findFirst().get();

				resultado = linea.getIbc() * tarifasFspPensionados.getPorcentajeSubsistencia() / 100.0;

				aporteFsp = Calculador.obtenerValorCercano(String.valueOf(resultado), 100);
			}

			long aporteFspMayor10 = 0;

			if (linea.getMesadaPensional() > salarioMinimo * 10) {

				double resultado = 0;

				if (linea.getMesadaPensional() > salarioMinimo * 10 && linea.getMesadaPensional() <= salarioMinimo * 20) {

					resultado = linea.getMesadaPensional() * 0.01;
				} else {
					resultado = linea.getMesadaPensional() * 0.02;

				}
				aporteFspMayor10 = Calculador.obtenerValorCercano(String.valueOf(resultado), 100);

			}

			// With no above-limit amount, the total is just the tariff-based part.
			long aporteTotalFSP = aporteFspMayor10 > 0 ? aporteFspMayor10 + aporteFsp : aporteFsp;

			// Compared unconditionally; a pensioner with no FSP contribution and a payment at or
			// below the limit is expected to declare 0.
			if (aporteTotalFSP != linea.getAportesFSPsubsistencia()) {
				pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_INVALIDO, "Subsistencia", "13-46",
						linea.getAportesFSPsubsistencia() + "", linea, aporteTotalFSP + "");
			}

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Pensioners not marked as contributing to an EPS must declare zero health contribution;
	 * otherwise the full salud calculation runs.
	 */
	public void saludOpcional(Pensionado pPensionado) throws Exception {
		try {

			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			if (!linea.isAportaEps()) {
				if (linea.getCotizacionObligatoriaEps() != Constantes.CERO.intValue()) {
					pPensionado.registrarErrores(CodigoError.COTIZACION_SALUD_2, "13-49",
							linea.getCotizacionObligatoriaEps() + "", linea, Constantes.CERO.toString());
				}
			} else {
				salud(pPensionado);
			}

		} catch (Exception e) {
			throw e;
		}
	}

	public void validarFSPSubcuentaSolidaridadPlanillaL(Pensionado pPensionado) {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();

		try {

			// When the header asks for FSP validation, the full solidarity calculation replaces
			// every presence check below.
			if (encabezado.isValidarFSP()) {
				validarFSPSubcuentaSolidaridad(pPensionado);

				return;
			} else {

				if (ValidadorTipoPensionSubsistema.pensionadoAportaFSP(pPensionado)) {

					// An FSP contributor who also contributes to an AFP must declare a non-zero
					// solidarity amount; the amount itself is not recomputed.
					if (linea.getAportesFSPsolidaridad() == 0 && linea.isAportaAFP()) {
						pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_NO_CERO, "Solidaridasd", "13-45",
								linea.getAportesFSPsolidaridad() + "", linea);
					}

					return;

				} else if (!ValidadorTipoPensionSubsistema.pensionadoAportaFSPPlanillaL(pPensionado)) {

					// Reached when the pensioner qualifies for neither FSP rule, so any positive
					// solidarity amount is reported with zero expected.
					if (linea.getAportesFSPsolidaridad() > 0) {

						pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_CERO, "Solidaridad", "13-45",
								linea.getAportesFSPsolidaridad() + "", linea, Constantes.CERO.toString());

					}

					return;

				}

				// Only pensioners admitted by the PlanillaL rule get here; solidarity without
				// subsistence is reported, and no further check runs.
				if (linea.getAportesFSPsolidaridad() > 0 && linea.getAportesFSPsubsistencia() == 0) {

					pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_1, "13-45",
							linea.getAportesFSPsolidaridad() + "", linea);

					return;
				}
				// With both amounts present, a pensioner who does not contribute to an AFP is
				// reported against the line's AFP code.
				if (!linea.isAportaAFP() && linea.getAportesFSPsolidaridad() > 0
						&& linea.getAportesFSPsubsistencia() > 0) {

					pPensionado.registrarErrores(CodigoError.PEN_CODIGO_AFP_2, "13-45", linea.getAfp() + "", linea);

				}

			}

		} catch (Exception e) {

			throw e;
		}

	}

	/**
	 * Follows the same split as the solidarity PlanillaL check, using the subsistence field and
	 * the other subcuenta as its counterpart.
	 */
	public void validarFSPSubcuentaSubsistenciaPlanillaL(Pensionado pPensionado) {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();

		try {

			if (encabezado.isValidarFSP()) {
				validarFSPSubcuentaSubsistencia(pPensionado);

			} else {

				if (ValidadorTipoPensionSubsistema.pensionadoAportaFSP(pPensionado)) {

					// An FSP contributor with an AFP must declare a non-zero subsistence amount.
					if (linea.getAportesFSPsubsistencia() == 0 && linea.isAportaAFP()) {

						pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_NO_CERO, "Subsistencia", "13-46",
								linea.getAportesFSPsubsistencia() + "", linea);

					}

				} else if (ValidadorTipoPensionSubsistema.pensionadoAportaFSPPlanillaL(pPensionado)) {
					// Under the PlanillaL rule, subsistence without solidarity is reported.
					if (linea.getAportesFSPsubsistencia() > 0 && linea.getAportesFSPsolidaridad() == 0) {

						pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_2, "13-46",
								linea.getAportesFSPsubsistencia() + "", linea);
					}
				} else if (linea.getAportesFSPsubsistencia() > 0) {

					// Pensioners outside both FSP rules may not declare a positive subsistence
					// amount.
					pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_CERO, "Subsistencia", "13-46",
							linea.getAportesFSPsubsistencia() + "", linea, Constantes.CERO.toString());

				}
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * With FSP validation on, the full above-ten-minimum-wages calculation runs; otherwise only
	 * presence and day count are checked.
	 */
	public void validarFSPSubcuentaSubsistenciaMayor10SMLVPlanillaL(Pensionado pPensionado) {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();

		try {

			if (encabezado.isValidarFSP()) {
				validarFSPSubcuentaSubsistenciaMayor10SMLV(pPensionado);

			} else {

				long salarioMinimo = Long.parseLong(ConfiguracionesHelper.getMapaParametros()
						.get("salarioMinimo" + (encabezado.getPeriodoPension()).getYear()));

				// As in the full check, the limit is strict, so a payment of exactly ten minimum
				// wages does not require the amount.
				if (linea.getMesadaPensional() > salarioMinimo * 10
						&& linea.getAportesFSPsubsistenciaSuperior10SMLV() == 0) {

					pPensionado.registrarErrores(CodigoError.PEN_APORTE_FSP_10SMLV_NO_CERO, "13-47",
							linea.getAportesFSPsubsistenciaSuperior10SMLV() + "", linea);

				}

				// A positive above-limit amount also requires a non-zero FSP day count; this check
				// does not depend on the payment.
				if (linea.getAportesFSPsubsistenciaSuperior10SMLV() > 0 && linea.getDiasFsp() == 0) {
					pPensionado.registrarErrores(CodigoError.PEN_DIAS_FSP_2, "13-36", linea.getDiasFsp() + "", linea);

				}
			}

		} catch (Exception e) {
			throw e;
		}
	}
}
