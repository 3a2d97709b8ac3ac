/*
 * Validates the day counts a Cotizante declares per subsystem (getDiasAfp, getDiasEps, getDiasArp,
 * getDiasCcf) and reports each violation through registrarErrores rather than by throwing. Public
 * entry points choose a rule set by case: days that must be zero, days that are optional depending
 * on whether an entity code is set, planilla U and F variants, and planilla N corrections. Many of
 * them end in the shared pension, salud, riesgos and cajas methods. Those four check presence, a
 * 30-day floor unless a novelty affects days, and a 30-day ceiling, and they return after the
 * first error. Several methods sum days over listaRegistro2 when it has entries and otherwise use
 * the single type-2 line. The class declares no fields, so every input comes from the Cotizante or
 * from static lookups in ValidadorCotizanteSubsistema, ConfiguracionesHelper and
 * ParametrosInterssi.
 */
package net.dordelix.validaciones.validador;

import com.jtccia.aportes.Subsistema;
import com.jtccia.util.ParametrosInterssi;

import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.FinalidadPlanilla;
import net.dordelix.validaciones.general.TipoValidacion;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;

/**
 * Every public method takes one Cotizante and returns nothing, so callers learn the outcome only
 * from the errors registered on that Cotizante.
 */
public class ValidadorDias extends Validador {

	/**
	 * Requires the type-2 line's getDiasEps to be exactly 0, so negative values fail as well. A
	 * failure registers DIAS_SALUD_19 with the days found and "0". listaRegistro2 is not
	 * consulted.
	 */
	public void saludEnCero(Cotizante pCotizante) throws Exception {

		try {

			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			if (pCotizante.getLineaTipoRegistro2().getDiasEps() != 0) {
				pCotizante.registrarErrores(CodigoError.DIAS_SALUD_19, "2-37",
						pCotizante.getLineaTipoRegistro2().getDiasEps() + "",
						linea, "0");
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Runs pension unchanged, so the floor, ceiling and health-consistency checks apply exactly as
	 * they do for pension30.
	 */
	public void pensionSinNovedad0_30(Cotizante pCotizante) throws Exception {

		pension(pCotizante);
	}

	/**
	 * Acts only when the pension days are non-zero. Subtypes 3, 4 and 5 then need an AFP code
	 * other than null, "SINAFP" or "", and report DIAS_PENSION_10 with an empty value. Any other
	 * line flagged isExtranjeroNoObligadoCotizar reports DIAS_PENSION_16 with the day total.
	 */
	public void pensionSubtipoCotizante(Cotizante pCotizante) throws Exception {
		// Integer rather than int, so the zero tests below use equals against Constantes.CERO.
		// Each += unboxes the value and reboxes it.
		Integer diasPension = 0;
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			if (pCotizante.getListaRegistro2() != null
					&& pCotizante.getListaRegistro2().size() > 0) {
				// Example: lines with 10 and 20 pension days sum to 30. The subtype and AFP code
				// tested afterwards come from the type-2 line, not from each summed line.
				for (LineaRegistroTipo2 lineaReg2 : pCotizante
						.getListaRegistro2()) {
					diasPension += lineaReg2.getDiasAfp();
				}
				if (!diasPension.equals(Constantes.CERO)) {
					if (pCotizante.getLineaTipoRegistro2()
							.isSubTipoCotizanteIncluido(3, 4, 5)) {
						// The null test comes first, so equals is never called on a null AFP code.
						if (pCotizante.getLineaTipoRegistro2().getAfp() == null
								|| pCotizante.getLineaTipoRegistro2().getAfp()
										.equals("SINAFP")
								|| pCotizante.getLineaTipoRegistro2().getAfp()
										.equals("")) {

							pCotizante
									.registrarErrores(
											CodigoError.DIAS_PENSION_10, "2-36",
											"", linea, Constantes.CERO
													.toString());
						}
					} else if (pCotizante.getLineaTipoRegistro2()
							.isExtranjeroNoObligadoCotizar()) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_PENSION_16, "2-36", ""
										+ diasPension, linea, Constantes.CERO
										.toString());
					}
				}
			} else {
				// Without listaRegistro2 entries, the same rules apply to the single type-2 line's
				// days.
				diasPension = linea.getDiasAfp();
				if (!diasPension.equals(Constantes.CERO)) {
					if (pCotizante.getLineaTipoRegistro2()
							.isSubTipoCotizanteIncluido(3, 4, 5)) {
						if (pCotizante.getLineaTipoRegistro2().getAfp() == null
								|| pCotizante.getLineaTipoRegistro2().getAfp()
										.equals("SINAFP")
								|| pCotizante.getLineaTipoRegistro2().getAfp()
										.equals("")) {

							pCotizante
									.registrarErrores(
											CodigoError.DIAS_PENSION_10, "2-36",
											"", linea, Constantes.CERO
													.toString());
						}
					} else if (pCotizante.getLineaTipoRegistro2()
							.isExtranjeroNoObligadoCotizar()) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_PENSION_16, "2-36", ""
										+ diasPension, linea, Constantes.CERO
										.toString());
					}
				}
			}

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Applies the full riesgos rule set unchanged.
	 */
	public void riesgo30(Cotizante pCotizante) throws Exception {
		riesgos(pCotizante);
	}

	/**
	 * Applies the full cajas rule set unchanged.
	 */
	public void cajaSinNovedad30(Cotizante pCotizante) throws Exception {
		cajas(pCotizante);
	}

	/**
	 * Applies the full salud rule set unchanged.
	 */
	public void salud30(Cotizante pCotizante) throws Exception {

		salud(pCotizante);
	}

	/**
	 * Applies the full pension rule set unchanged.
	 */
	public void pension30(Cotizante pCotizante) throws Exception {
		pension(pCotizante);
	}

	/**
	 * getDiasCcf must equal Constantes.CERO. Any other value registers DIAS_CCF_9 with the days
	 * found and Constantes.CERO as text.
	 */
	public void cajaEnCero(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			if (pCotizante.getLineaTipoRegistro2().getDiasCcf() != Constantes.CERO) {
				pCotizante.registrarErrores(CodigoError.DIAS_CCF_9, "2-39",
						pCotizante.getLineaTipoRegistro2().getDiasCcf() + "",
						linea, Constantes.CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}

	}

	public void riesgoEnCero(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 lineaUno = pCotizante.getLineaTipoRegistro1();

			// When cotizanteIndAporteArl accepts the tipo cotizante, the header's
			// getPeriodoNoSalud and the line's getCodigoARLResolucion2087, risk days become
			// optional and riesgoOpcional decides. Otherwise getDiasArp must equal
			// Constantes.CERO, and a mismatch registers DIAS_RIESGOS_22.
			if (ValidadorCotizanteSubsistema.cotizanteIndAporteArl(
					linea.getTipoCotizante(), lineaUno.getPeriodoNoSalud(),
					linea.getCodigoARLResolucion2087())) {
				riesgoOpcional(pCotizante);
			} else {
				if (pCotizante.getLineaTipoRegistro2().getDiasArp() != Constantes.CERO) {

					pCotizante.registrarErrores(CodigoError.DIAS_RIESGOS_22,
							"2-38", pCotizante.getLineaTipoRegistro2()
									.getDiasArp()
									+ "", linea, Constantes.CERO.toString());

				}
			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void riesgoOpcional(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// && binds tighter than ||. Zero days are therefore required either when the tariff is
			// Constantes.TARIFA_CERO and a novelty affects ARP days, or when getIbcArp equals
			// Constantes.CERO on its own. Every other case runs the full riesgos rules.
			if (linea.getTarifaArp() == Constantes.TARIFA_CERO
					&& ValidadorCotizanteSubsistema.novedadAfectaDias(
							pCotizante, Subsistema.ARP) || linea.getIbcArp() == Constantes.CERO) {
				// Only positive days are flagged here, so negative days pass this branch.
				if (linea.getDiasArp() > Constantes.CERO) {
					pCotizante.registrarErrores(CodigoError.DIAS_RIESGOS_0,
							"2-38", pCotizante.getLineaTipoRegistro2().getDiasArp()
									+ "", linea, "0");
				}
			} else {
				riesgos(pCotizante);

			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void saludEnCeroOpcional(Cotizante pCotizante) throws Exception {

		try {

			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// With an EPS code of "SINEPS" or "", health days must be 0 (DIAS_SALUD_20). Any other
			// code runs the full salud rules. getEps() must be non-null, because equals is called
			// on it directly.
			if (pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS")
					|| pCotizante.getLineaTipoRegistro2().getEps().equals("")) {
				if (pCotizante.getLineaTipoRegistro2().getDiasEps() != 0) {
					pCotizante.registrarErrores(CodigoError.DIAS_SALUD_20,
							"2-37", pCotizante.getLineaTipoRegistro2()
									.getDiasEps()
									+ "", linea, Constantes.CERO.toString());
				}
			} else {
				salud(pCotizante);
			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void cajasEnCeroOpcional(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// Mirrors saludEnCeroOpcional for cajas. A "SINCCF" or empty code requires 0 days
			// (DIAS_CAJAS_12), and any other code runs cajas. getCcf() must be non-null.
			if (pCotizante.getLineaTipoRegistro2().getCcf().equals("SINCCF")
					|| pCotizante.getLineaTipoRegistro2().getCcf().equals("")) {
				if (linea.getDiasCcf() != 0) {
					pCotizante.registrarErrores(CodigoError.DIAS_CAJAS_12,
							"2-39", linea.getDiasCcf() + "", linea, "0");
				}
			} else {
				cajas(pCotizante);
			}

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Chooses between two rule sets depending on whether the header's health period has reached
	 * the month stored in the fechaFinAporteSalud34 parameter.
	 */
	public void saludCot34(Cotizante pCotizante) throws Exception {

		try {

			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			String fechaFinSalud34 = ConfiguracionesHelper
					.getMapaParametros().get("fechaFinAporteSalud34"); // El
																		// archivo
																		// de
																		// configuración
																		// muestra
																		// este
																		// valor
																		// en
																		// formato
																		// "yyyy-mm"

			String[] fechaFinSalud34Split = fechaFinSalud34.split("-"); // "aaaa-mm"

			// Both strings are split on "-" and parsed as a year and a month, so each must have
			// that shape. A non-numeric part makes Long.parseLong throw NumberFormatException,
			// which propagates to the caller.
			String[] perPeriodSalud = pCotizante.getLineaTipoRegistro1()
					.getPeriodoSalud().split("-"); // "aaaa-mm"

			Long anoFinSalud34 = Long.parseLong(fechaFinSalud34Split[0]);
			Long mesFinSalud34 = Long.parseLong(fechaFinSalud34Split[1]);
			Long anoPerSalud = Long.parseLong(perPeriodSalud[0]);
			Long mesPerSalud = Long.parseLong(perPeriodSalud[1]);

			// True when the period is in or after the end month, meaning a later year, or the same
			// year with end month ≤ period month. Example: same year, end month 5, period month 7
			// gives 5 ≤ 7, so health days must be 0 (ERROR_DIAS_SALUD_34). Years are compared with
			// equals because == on Long compares references.
			if (anoFinSalud34 < anoPerSalud
					|| anoFinSalud34.equals(anoPerSalud) && mesFinSalud34 <= mesPerSalud) {
				// Vigente
				if (pCotizante.getLineaTipoRegistro2().getDiasEps() != Constantes.CERO) {
					pCotizante.registrarErrores(
							CodigoError.ERROR_DIAS_SALUD_34, "2-37",
							pCotizante.getLineaTipoRegistro2().getDiasEps()
									+ "", linea, "0");
				}
			} else {
				// Ya no se encuentra vigente
				if ((pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS") || pCotizante
						.getLineaTipoRegistro2().getEps().equals(""))
						&& pCotizante.getLineaTipoRegistro2().getDiasArp() == Constantes.CERO
						&& pCotizante.getLineaTipoRegistro2().getIbcArp() == Constantes.CERO
						&& pCotizante.getLineaTipoRegistro2().getTarifaArp() == Constantes.CERO) {
					// Reached when no EPS code is set and the line's ARP days, IBC and tariff all
					// equal Constantes.CERO. In that case health days must be 0 and report
					// DIAS_SALUD_20.
					if (pCotizante.getLineaTipoRegistro2().getDiasEps() != 0) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_SALUD_20, "2-37",
								pCotizante.getLineaTipoRegistro2().getDiasEps()
										+ "", linea, "0");
					}
				} else {
					// Otherwise health days must be 30, except for subtype 9, which skips that
					// requirement. In both accepted cases the ARP days must then be exactly 30
					// (DIAS_RIESGOS_20). Example: 15 health days and a subtype other than 9 gives
					// DIAS_SALUD_21, and the ARP days are never checked.
					if (pCotizante.getLineaTipoRegistro2().getDiasEps() == 30 || pCotizante.getLineaTipoRegistro2().isSubTipoCotizanteIncluido(9)) {
						if (pCotizante.getLineaTipoRegistro2().getDiasArp() != 30) {
							pCotizante.registrarErrores(
									CodigoError.DIAS_RIESGOS_20, "2-38",
									pCotizante.getLineaTipoRegistro2()
											.getDiasArp()
											+ "", linea, "30");
						}
					} else {
						pCotizante.registrarErrores(CodigoError.DIAS_SALUD_21,
								"2-37", pCotizante.getLineaTipoRegistro2()
										.getDiasEps()
										+ "", linea, "30");
					}
				}
			}

		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Delegates entirely to riesgoOpcional.
	 */
	public void riesgoCot34(Cotizante pCotizante) throws Exception {

		try {
			riesgoOpcional(pCotizante);
		} catch (Exception e) {
			throw e;
		}

	}

	public void validarPensionPlanillaF(Cotizante pCotizante) throws Exception {
		try {

			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// Starts from the line's own days and is replaced by the sum over listaRegistro2 when
			// that list has entries.
			int diasPension = pCotizante.getLineaTipoRegistro2().getDiasAfp();

			if (pCotizante.getListaRegistro2() != null
					&& pCotizante.getListaRegistro2().size() > 0) {
				diasPension = 0;
				for (LineaRegistroTipo2 lineaReg2 : pCotizante
						.getListaRegistro2()) {
					diasPension += lineaReg2.getDiasAfp();
				}
			}

			// With no AFP code, only the line's own days are tested, and positive days give
			// DIAS_PENSION_16. With a code, both the sum and the line's own days must be positive.
			// A line with 0 days therefore fails DIAS_PENSION_F even when other lines make the sum
			// positive.
			if (pCotizante.getLineaTipoRegistro2().getAfp().equals("SINAFP")
					|| pCotizante.getLineaTipoRegistro2().getAfp().equals("")) {
				if (pCotizante.getLineaTipoRegistro2().getDiasAfp() > 0) {
					pCotizante
							.registrarErrores(
									CodigoError.DIAS_PENSION_16,
									"2-36",
									pCotizante.getLineaTipoRegistro2()
											.getDiasAfp()
											+ "",
									linea, Constantes.CERO.toString());

				}
			} else {
				if (diasPension <= 0
						|| pCotizante.getLineaTipoRegistro2().getDiasAfp() <= 0) {
					pCotizante
							.registrarErrores(
									CodigoError.DIAS_PENSION_F,
									"2-36",
									pCotizante.getLineaTipoRegistro2()
											.getDiasAfp()
											+ "", linea);
				}
			}

		} catch (Exception e) {
			throw e;
		}
	}

	public void validarSaludPlanillaF(Cotizante pCotizante) throws Exception {
		try {

			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			int diasSalud = pCotizante.getLineaTipoRegistro2().getDiasEps();

			if (pCotizante.getListaRegistro2() != null
					&& pCotizante.getListaRegistro2().size() > 0) {
				diasSalud = 0;
				for (LineaRegistroTipo2 lineaReg2 : pCotizante
						.getListaRegistro2()) {
					diasSalud += lineaReg2.getDiasEps();
				}
			}

			// Unlike the pension variant, the no-EPS branch tests the summed days. Example: lines
			// with 0 and 5 days sum to 5 > 0 and register DIAS_SALUD_4, even though the reported
			// value is the type-2 line's own days.
			if (pCotizante.getLineaTipoRegistro2().getEps().equals("SINEPS")
					|| pCotizante.getLineaTipoRegistro2().getEps().equals("")) {
				if (diasSalud > 0) {
					pCotizante.registrarErrores(CodigoError.DIAS_SALUD_4,
							"2-37", pCotizante.getLineaTipoRegistro2()
									.getDiasEps()
									+ "", linea);
				}
			} else {
				if (diasSalud <= 0
						|| pCotizante.getLineaTipoRegistro2().getDiasEps() <= 0) {
					pCotizante.registrarErrores(CodigoError.DIAS_SALUD_F,
							"2-37", pCotizante.getLineaTipoRegistro2()
									.getDiasEps()
									+ "", linea);
				}
			}
		} catch (Exception e) {
			throw e;
		}

	}

	public void validarPensionCero(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// Same condition as pensionCero; only the error code differs, DIAS_PENSION_19 here.
			if (pCotizante.getLineaTipoRegistro2().getDiasAfp() != 0) {
				pCotizante.registrarErrores(CodigoError.DIAS_PENSION_19,
						"2-36", pCotizante.getLineaTipoRegistro2().getDiasAfp()
								+ "", linea, "0");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void validarPensionOpcional(Cotizante pCotizante) throws Exception {
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		try {

			// A null, "" or "SINAFP" code puts days under the zero rule below. Any other AFP code
			// runs the full pension rules.
			if (pCotizante.getLineaTipoRegistro2().getAfp() == null
					|| pCotizante.getLineaTipoRegistro2().getAfp().equals("")
					|| pCotizante.getLineaTipoRegistro2().getAfp()
							.equals("SINAFP")) {
				// No error when the days equal Constantes.CERO or when
				// cotizantesSinAportePensionPeroDiasIBC accepts the tipo cotizante. Only the
				// remaining cases register DIAS_PENSION_16.
				if (pCotizante.getLineaTipoRegistro2().getDiasAfp() == Constantes.CERO
						|| ValidadorCotizanteSubsistema
								.cotizantesSinAportePensionPeroDiasIBC(linea
										.getTipoCotizante())) {

				} else {
					pCotizante.registrarErrores(CodigoError.DIAS_PENSION_16,
							"2-36", pCotizante.getLineaTipoRegistro2()
									.getDiasAfp()
									+ "", linea, "0");
				}

			} else {
				pension(pCotizante);
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Checks run in a fixed order and each error returns at once, so one call records at most one
	 * error. The >30 check is reached only when no earlier check fired. Example: a contributor who
	 * must contribute, with 0 days and without isExtranjeroNoObligadoCotizar, gets DIAS_PENSION_13
	 * and nothing else.
	 */
	public void pension(Cotizante pCotizante) throws Exception {

		try {

			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			if (ValidadorCotizanteSubsistema.cotizanteAportaPension(
					pCotizante, TipoValidacion.DIAS)) {

				// Zero days are accepted only on a line marked isExtranjeroNoObligadoCotizar.
				if (linea.getDiasAfp() == 0 && !linea.isExtranjeroNoObligadoCotizar()) {
					pCotizante.registrarErrores(CodigoError.DIAS_PENSION_13,
							"2-36", linea.getDiasAfp() + "", linea);
					return;
				}

				// The under-30 error needs three conditions: a total below 30, no novelty
				// affecting AFP days, and either an independent tipo cotizante or isRet and isIng
				// not both true. Example: total 20, no novelty, a dependent with both isRet and
				// isIng true gives no error.
				if (pCotizante.getTotalDiasAfp() < 30
						&& !ValidadorCotizanteSubsistema.novedadAfectaDias(
								pCotizante, Subsistema.AFP)
						&& (ValidadorCotizanteSubsistema
								.cotizantesIndependientes(linea
										.getTipoCotizante())
								|| !pCotizante.isRet() || !pCotizante.isIng())) {
					pCotizante.registrarErrores(CodigoError.DIAS_PENSION_7,
							"2-36", "" + pCotizante.getTotalDiasAfp(), linea);
					return;
				}

				// When health also applies, positive health days must match the pension days
				// unless the line isRetP. Example: 30 pension days and 25 health days without
				// isRetP gives DIAS_PENSION_26.
				if (ValidadorCotizanteSubsistema.cotizanteAportaSalud(
						pCotizante, TipoValidacion.DIAS)) {
					if (linea.getDiasEps() > 0
							&& (linea.getDiasAfp() != linea.getDiasEps())
							&& !linea.isRetP()) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_PENSION_26, "2-36", ""
										+ linea.getDiasAfp(), linea);
						return;
					}
				}

			} else {

				// When pension does not apply, positive line days are rejected unless
				// subtipoSinAportePensionPeroDiasIBC accepts the cotizante. The error reports
				// getTotalDiasAfp, not the line's own days.
				if (linea.getDiasAfp() > 0
						&& !(ValidadorCotizanteSubsistema
								.subtipoSinAportePensionPeroDiasIBC(pCotizante))) {
					pCotizante.registrarErrores(CodigoError.DIAS_PENSION_19,
							"2-36", "" + pCotizante.getTotalDiasAfp(), linea,
							"0");
					return;
				}

			}

			// The ceiling applies to the contributor's total in both branches. Example: 20 and 15
			// days gives 35 and DIAS_PENSION_2.
			if (pCotizante.getTotalDiasAfp() > 30) {
				pCotizante.registrarErrores(CodigoError.DIAS_PENSION_2, "2-36",
						"" + pCotizante.getTotalDiasAfp(), linea);
				return;
			}

		} catch (Exception e) {
			throw e;
		}
	}

	public void salud(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 linea2 = pCotizante.getLineaTipoRegistro1();

			// Looks up the aportante's identification number in the
			// "noValidarSaludDiasIbcUnivCordoba" list. Only the not-contributing branch uses the
			// result, and there it lets positive health days pass.
			boolean seEncuentraUnivCordoba = ParametrosInterssi.seEncuentraValorEnListado("noValidarSaludDiasIbcUnivCordoba", linea2.getRegistroAportante().getNumeroIdentificacion());

			if (ValidadorCotizanteSubsistema.cotizanteAportaSalud(pCotizante,
					TipoValidacion.DIAS)) {

				// Unlike pension, zero days are always an error when salud applies; there is no
				// isExtranjeroNoObligadoCotizar exception.
				if (linea.getDiasEps() == 0) {
					pCotizante.registrarErrores(CodigoError.DIAS_SALUD_16,
							"2-37", linea.getDiasEps() + "", linea);
					return;
				}

				// Same three-part floor as pension: a total below 30, no EPS novelty, and either
				// an independent cotizante or isRet and isIng not both true.
				if (pCotizante.getTotalDiasEps() < 30
						&& !ValidadorCotizanteSubsistema.novedadAfectaDias(
								pCotizante, Subsistema.EPS)
						&& (ValidadorCotizanteSubsistema
								.cotizantesIndependientes(linea
										.getTipoCotizante())
								|| !pCotizante.isRet() || !pCotizante.isIng())) {
					pCotizante.registrarErrores(CodigoError.DIAS_SALUD_8,
							"2-37", "" + pCotizante.getTotalDiasEps(), linea);
					return;
				}
			} else {

				if (linea.getDiasEps() > 0 && !seEncuentraUnivCordoba) {
					pCotizante.registrarErrores(CodigoError.DIAS_SALUD_19,
							"2-37", "" + pCotizante.getTotalDiasEps(), linea,
							"0");
					return;
				}
			}
			// Reached only when no earlier branch returned. Example: an accepted line whose total
			// is 31 registers DIAS_SALUD_2.
			if (pCotizante.getTotalDiasEps() > 30) {
				pCotizante.registrarErrores(CodigoError.DIAS_SALUD_2, "2-37",
						"" + pCotizante.getTotalDiasEps(), linea);
				return;
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void cajas(Cotizante pCotizante) throws Exception {

		try {

			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 linea1 = pCotizante.getLineaTipoRegistro1();

			boolean aportaCCF = false;

			// aportaCCF ends false only when the header's getNumeroDocumento is in the
			// "noAportaCCF" list and the tipo planilla is not "N". Planilla N therefore keeps the
			// normal rules even for listed documents.
			if (ParametrosInterssi.seEncuentraValorEnListado(
					"noAportaCCF", pCotizante.getLineaTipoRegistro1()
							.getNumeroDocumento())
					&& !linea1.getTipoPlanilla().equals("N")) {
				aportaCCF = false;
			} else {
				aportaCCF = true;
			}

			// Days are required only when both conditions hold. If either fails, positive days
			// register DIAS_CAJAS_12.
			if (ValidadorCotizanteSubsistema.cotizanteAportaCCF(pCotizante)
					&& aportaCCF) {

				if (linea.getDiasCcf() == 0) {
					pCotizante.registrarErrores(CodigoError.DIAS_CAJAS_16,
							"2-39", linea.getDiasCcf() + "", linea);
					return;
				}

				// There is no independent or isRet/isIng exception here, unlike pension and salud.
				// Any total below 30 without a PARAFISCALES novelty is an error.
				if (pCotizante.getTotalDiasCcf() < 30
						&& !ValidadorCotizanteSubsistema.novedadAfectaDias(
								pCotizante, Subsistema.PARAFISCALES)) {
					pCotizante.registrarErrores(CodigoError.DIAS_CAJAS_7,
							"2-39", "" + pCotizante.getTotalDiasCcf(), linea);
					return;
				}
			} else {
				if (linea.getDiasCcf() > 0) {
					pCotizante.registrarErrores(CodigoError.DIAS_CAJAS_12,
							"2-39", linea.getDiasCcf() + "", linea, "0");
					return;
				}
			}
			if (pCotizante.getTotalDiasCcf() > 30) {
				pCotizante.registrarErrores(CodigoError.DIAS_CAJAS_2, "2-39",
						pCotizante.getTotalDiasCcf() + "", linea);
				return;
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public void riesgos(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			if (ValidadorCotizanteSubsistema
					.cotizanteAportaRiesgos(pCotizante)) {
				if (linea.getDiasArp() == 0) {
					pCotizante.registrarErrores(CodigoError.DIAS_RIESGOS_21,
							"2-38", linea.getDiasArp() + "", linea);
					return;
				}
				// The line's ARP days must equal the value derived by
				// getDiasRiesgosIgualSubsistemas, which is reported as the expected value. This
				// check precedes the under-30 check, so a mismatch masks it.
				int diasValidos = ValidadorCotizanteSubsistema
						.getDiasRiesgosIgualSubsistemas(pCotizante);
				if (linea.getDiasArp() != diasValidos) {
					pCotizante.registrarErrores(CodigoError.DIAS_RIESGO_22,
							"2-38", linea.getDiasArp() + "", linea,
							diasValidos + "");
					return;
				}

				if (pCotizante.getTotalDiasArl() < 30
						&& !ValidadorCotizanteSubsistema.novedadAfectaDias(
								pCotizante, Subsistema.ARP)) {
					pCotizante.registrarErrores(CodigoError.DIAS_RIESGOS_9,
							"2-38", pCotizante.getTotalDiasArl() + "", linea);
					return;
				}

				// For lines flagged isIrl, the ARP days must equal getIrp, and the error carries
				// getIrp as the expected value.
				if (linea.isIrl()) {
					if (linea.getDiasArp() != linea.getIrp()) {
						pCotizante.registrarErrores(CodigoError.DIAS_RIESGOS_12,
								"2-38", linea.getDiasArp() + "", linea,
								linea.getIrp() + "");
						return;
					}
				}
			} else {
				// When riesgos does not apply, positive days give DIAS_RIESGOS_13. Zero or
				// negative days fall through to the ceiling check.
				if (linea.getDiasArp() > 0) {
					pCotizante.registrarErrores(CodigoError.DIAS_RIESGOS_13,
							"2-38", linea.getDiasArp() + "", linea, "0");
					return;
				}
			}

			if (pCotizante.getTotalDiasArl() > 30) {
				pCotizante.registrarErrores(CodigoError.DIAS_RIESGOS_2, "2-38",
						pCotizante.getTotalDiasArl() + "", linea);
				return;
			}
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * Exact-value rule on the type-2 line alone. With no AFP code the days must equal
	 * Constantes.CERO (DIAS_PENSION_16); with any code they must be exactly 30 (DIAS_PENSION_15).
	 */
	public void validarPensionOpcional53(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			if (pCotizante.getLineaTipoRegistro2().getAfp() == null
					|| pCotizante.getLineaTipoRegistro2().getAfp()
							.equals("SINAFP")
					|| pCotizante.getLineaTipoRegistro2().getAfp().equals("")) {
				if (pCotizante.getLineaTipoRegistro2().getDiasAfp() != Constantes.CERO) {
					pCotizante
							.registrarErrores(
									CodigoError.DIAS_PENSION_16,
									"2-36",
									pCotizante.getLineaTipoRegistro2()
											.getDiasAfp()
											+ "", linea, Constantes.CERO
											.toString());

				}
			} else {
				if (pCotizante.getLineaTipoRegistro2().getDiasAfp() != 30) {
					pCotizante
							.registrarErrores(
									CodigoError.DIAS_PENSION_15,
									"2-36",
									pCotizante.getLineaTipoRegistro2()
											.getDiasAfp()
											+ "", linea, "30");
				}
			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void pensionOpcionalDias30(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// Same rule as validarPensionOpcional53, but on days summed over listaRegistro2 when
			// that list has entries. Example: 15 and 15 days with an AFP code gives 30 and passes;
			// 15 and 10 gives 25 and registers DIAS_PENSION_15.
			int dias = 0;
			if (pCotizante.getListaRegistro2() != null
					&& pCotizante.getListaRegistro2().size() > 0) {
				for (LineaRegistroTipo2 lineaReg2 : pCotizante
						.getListaRegistro2()) {
					dias += lineaReg2.getDiasAfp();
				}
			} else {
				dias = pCotizante.getLineaTipoRegistro2().getDiasAfp();
			}

			if (pCotizante.getLineaTipoRegistro2().getAfp() == null
					|| pCotizante.getLineaTipoRegistro2().getAfp().equals("")
					|| pCotizante.getLineaTipoRegistro2().getAfp()
							.equals("SINAFP")) {
				if (dias != Constantes.CERO) {
					pCotizante.registrarErrores(CodigoError.DIAS_PENSION_16,
							"2-36", dias + "", linea, Constantes.CERO
									.toString());

				}
			} else {
				if (dias != 30) {
					pCotizante.registrarErrores(CodigoError.DIAS_PENSION_15,
							"2-36", dias + "", linea, "30");
				}
			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void cajasPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// The 30-day ceiling uses the sum, while the missing-days test below uses only the
			// type-2 line's own getDiasCcf.
			if (linea.isAportaCcf()) {
				int dias = 0;
				if (pCotizante.getListaRegistro2() != null
						&& pCotizante.getListaRegistro2().size() > 0) {
					for (LineaRegistroTipo2 lineaReg2 : pCotizante
							.getListaRegistro2()) {
						dias += lineaReg2.getDiasCcf();
					}

				} else {
					dias += linea.getDiasCcf();
				}

				if (dias > 30) {
					pCotizante.registrarErrores(CodigoError.DIAS_CAJAS_2,
							"2-39", dias + "", linea);
				} else if ((linea.getTarifaSENA() != 0
						|| linea.getTarifaICBF() != 0
						|| linea.getTarifaESAP() != 0
						|| linea.getTarifaMEN() != 0 || (pCotizante
						.getLineaTipoRegistro1().getTipoPlanilla().equals("X") && !pCotizante
						.getLineaTipoRegistro1().isPlanillaXUgpp()))
						&& linea.getDiasCcf() == 0) {
					// Reached when the sum is at most 30, the line has 0 CCF days, and either a
					// SENA, ICBF, ESAP or MEN tariff is non-zero or the planilla is X without
					// isPlanillaXUgpp.
					pCotizante.registrarErrores(CodigoError.DIAS_CAJAS_16,
							"2-39", pCotizante.getLineaTipoRegistro2()
									.getDiasCcf()
									+ "", linea);
				}
			} else {
				// For lines that do not contribute CCF, days are tolerated only when SENA or ICBF
				// has both a positive tariff and a positive contribution. Any other case with
				// non-zero days registers DIAS_CAJAS_12.
				if (linea.getDiasCcf() != 0
						&& !((linea.getTarifaSENA() > 0 && linea
								.getAporteSENA() > 0) || (linea.getTarifaICBF() > 0 && linea
								.getAporteICBF() > 0))) {
					pCotizante.registrarErrores(CodigoError.DIAS_CAJAS_12,
							"2-39", pCotizante.getLineaTipoRegistro2()
									.getDiasCcf()
									+ "", linea, "0");
				}
			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void saludPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// && binds tighter than ||, so tipos 51, 43 and 23, or tipo 3 with subtype 10, go to
			// saludEnCero.
			if (linea.isTipoCotizanteIncluido(51, 43, 23)
					|| linea.isTipoCotizanteIncluido(3)
					&& linea.isSubTipoCotizanteIncluido(10)) {
				saludEnCero(pCotizante);
			} else {
				if (!linea.isAportaEps()) {
					if (linea.getDiasEps() > 0) {
						pCotizante.registrarErrores(CodigoError.DIAS_SALUD_20,
								"2-37", pCotizante.getLineaTipoRegistro2()
										.getDiasEps()
										+ "", linea, "0");
					}
				} else {
					// Zero days are an error only on X planillas not marked isPlanillaXUgpp. Every
					// other planilla type accepts 0.
					if (linea.getDiasEps() == 0) {
						if (pCotizante.getLineaTipoRegistro1()
								.getTipoPlanilla().equals("X")
								&& !pCotizante.getLineaTipoRegistro1()
										.isPlanillaXUgpp()) {
							pCotizante
									.registrarErrores(
											CodigoError.DIAS_SALUD_21,
											"2-37",
											pCotizante
													.getLineaTipoRegistro2()
													.getDiasEps() + "", linea);
						}
					} else {
						// For positive days the ceiling applies to the sum over listaRegistro2
						// when that list has entries. Example: 20 + 15 = 35 registers
						// DIAS_SALUD_2.
						int dias = 0;
						if (pCotizante.getListaRegistro2() != null
								&& pCotizante.getListaRegistro2().size() > 0) {
							for (LineaRegistroTipo2 lineaReg2 : pCotizante
									.getListaRegistro2()) {
								dias += lineaReg2.getDiasEps();
							}

						} else {
							dias += linea.getDiasEps();
						}

						if (dias > 30) {
							pCotizante.registrarErrores(CodigoError.DIAS_SALUD_2,
									"2-37", dias + "", linea);
						}
					}
				}
			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void pensionPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// Tipos 12, 15, 19, 23, 40, 41, 42 and 45, plus tipo 1 or 3 with subtype 12, go to
			// pensionSubtipoCotizante. All others follow isAportaAFP.
			if (linea.isTipoCotizanteIncluido(12, 15, 19, 23, 40, 41, 42, 45)
					|| linea.isTipoCotizanteIncluido(1)
					&& linea.isSubTipoCotizanteIncluido(12)
					|| linea.isTipoCotizanteIncluido(3)
					&& linea.isSubTipoCotizanteIncluido(12)) {
				pensionSubtipoCotizante(pCotizante);
			} else {
				if (!linea.isAportaAFP()) {
					// Tipo 30 with subtype 6 may carry pension days even when isAportaAFP is
					// false.
					if (linea.getDiasAfp() > 0
							&& !(linea.getTipoCotizante() == 30 && linea
									.getSubTipoCotizante() == 6)) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_PENSION_16, "2-36",
								pCotizante.getLineaTipoRegistro2().getDiasAfp()
										+ "", linea, "0");
					}
				} else {
					// As with salud, zero days are reported (DIAS_PENSION_20) only on X planillas
					// without isPlanillaXUgpp.
					if (linea.getDiasAfp() == 0) {
						if (pCotizante.getLineaTipoRegistro1()
								.getTipoPlanilla().equals("X")
								&& !pCotizante.getLineaTipoRegistro1()
										.isPlanillaXUgpp()) {
							pCotizante.registrarErrores(
									CodigoError.DIAS_PENSION_20, "2-36",
									pCotizante.getLineaTipoRegistro2()
											.getDiasAfp() + "", linea);
						}
					} else {
						int dias = 0;
						if (pCotizante.getListaRegistro2() != null
								&& pCotizante.getListaRegistro2().size() > 0) {
							for (LineaRegistroTipo2 lineaReg2 : pCotizante
									.getListaRegistro2()) {
								dias += lineaReg2.getDiasAfp();
							}

						} else {
							dias += linea.getDiasAfp();
						}

						if (dias > 30) {
							pCotizante.registrarErrores(CodigoError.DIAS_PENSION_2, "2-36",
									dias + "", linea);
						}
					}
				}
			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void riesgosPlanillaU(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// Tipos 12, 15, 33, 40, 41, 42, 43 and 52, or tipo 3 with subtype 10, take the
			// riesgoEnCero path.
			if (linea.isTipoCotizanteIncluido(12, 15, 33, 40, 41, 42, 43, 52)
					|| linea.isTipoCotizanteIncluido(3)
					&& linea.isSubTipoCotizanteIncluido(10)) {
				riesgoEnCero(pCotizante);
			} else {
				// With a getCotizacionObligatoriaArp of 0, any positive ARP days register
				// DIAS_RIESGOS_13.
				if (linea.getCotizacionObligatoriaArp() == 0) {
					if (linea.getDiasArp() > 0) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_RIESGOS_13, "2-38",
								pCotizante.getLineaTipoRegistro2().getDiasArp()
										+ "", linea, "0");
					}
				} else {
					// Solo se validan las planillas X que no son de UGPP
					if (pCotizante.getLineaTipoRegistro1().getTipoPlanilla()
							.equals("X")
							&& !pCotizante.getLineaTipoRegistro1()
									.isPlanillaXUgpp()) {
						// Missing days are an error only when there is an ARP IBC and some ARL
						// code is present, either a header getCodigoARP other than "SINARP" or a
						// non-empty getCodigoARLResolucion2087.
						if (linea.getIbcArp() != 0
								&& (!pCotizante.getLineaTipoRegistro1()
										.getCodigoARP().equals("SINARP") || !pCotizante
										.getLineaTipoRegistro2()
										.getCodigoARLResolucion2087().equals(""))
								&& linea.getDiasArp() == 0) {
							pCotizante
									.registrarErrores(
											CodigoError.DIAS_RIESGOS_21,
											"2-38",
											pCotizante
													.getLineaTipoRegistro2()
													.getDiasArp() + "",
											linea);
						} else {
							int dias = 0;
							if (pCotizante.getListaRegistro2() != null
									&& pCotizante.getListaRegistro2()
											.size() > 0) {
								for (LineaRegistroTipo2 lineaReg2 : pCotizante
										.getListaRegistro2()) {
									dias += lineaReg2.getDiasArp();
								}

							} else {
								dias += linea.getDiasArp();
							}

							// No error when the header has an ARP code other than "SINARP" and "",
							// when the line has a non-blank resolution code, or when the line's
							// days are not positive. The error therefore marks positive days with
							// no ARL code anywhere, and it reports the summed days.
							if ((!pCotizante.getLineaTipoRegistro1().getCodigoARP()
									.equals("SINARP") && !pCotizante
									.getLineaTipoRegistro1().getCodigoARP()
									.equals("")) || (pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087() != null && !pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087().trim().equals("")) || linea.getDiasArp() <= 0) {

							} else {
								pCotizante
										.registrarErrores(
												CodigoError.DIAS_RIESGOS_13,
												"2-38",
												dias + "",
												linea);
							}
						}
					}
				}
			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void diasIgualesSubsistema(Cotizante pCotizante) throws Exception {

		try {

		} catch (Exception e) {
			throw e;
		}
	}

	public void cajasCot55(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			int dias = linea.getDiasCcf();
			if (pCotizante.getListaRegistro2() != null
					&& pCotizante.getListaRegistro2().size() > 0) {
				dias = 0;
				for (LineaRegistroTipo2 lineaReg2 : pCotizante
						.getListaRegistro2()) {
					dias += lineaReg2.getDiasCcf();
				}

			}

		} catch (Exception e) {
			throw e;
		}
	}

	public void cajasCot51(Cotizante pCotizante) throws Exception {
		try {

			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// Checks run in order and stop at the first failure: the ceiling on the total, then
			// zero days, then equality with the pension days.
			if (pCotizante.getTotalDiasCcf() > 30) {
				pCotizante.registrarErrores(CodigoError.DIAS_CAJAS_2, "2-39",
						pCotizante.getTotalDiasCcf() + "", linea);
				return;
			}

			// Fails if either the line's getDiasccf or the total equals Constantes.CERO. The error
			// reports getDiasCcf with an empty expected value.
			if (linea.getDiasccf() == Constantes.CERO || pCotizante.getTotalDiasCcf() == Constantes.CERO) {
				pCotizante.registrarErrores(CodigoError.DIAS_COTIZANTE_51, "2-39", pCotizante.getLineaTipoRegistro2().getDiasCcf() + "", linea, "");
				return;
			}

			// Matching CCF and AFP days ends validation. Example: 20 and 20 pass, while 20 and 30
			// fall through to the pension test below.
			if (linea.getDiasccf() == linea.getDiasAfp()) {
				return;
			}

			// valida consistencia de dias ccf con dias pension
			if (ValidadorCotizanteSubsistema.cotizanteAportaPension(pCotizante,TipoValidacion.DIAS)) {
				// A mismatch counts only for contributors who must contribute pension. For anyone
				// else, differing days pass silently.
				pCotizante.registrarErrores(CodigoError.DIAS_COTIZANTE_51_1,"2-39", linea.getDiasCcf() + "", linea, "");
				return;
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Dispatches on the getCorrecciones mark. 'A' lines get a ceiling on the A totals and, when
	 * isOmisionPago holds, must have zero days. 'C' lines are compared with the A totals before
	 * the normal rules run. Any other mark causes no check at all.
	 */
	public void pensionPlanillaN(Cotizante pCotizante) throws Exception {

		try {

			LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
			LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == ('A')) {

				if (totalLineasA.getDiasAfp() > 30) {

					pCotizante.registrarErrores(CodigoError.DIAS_PENSION_2,
							"2-36", "" + totalLineasA.getDiasAfp(), linea2);
				} else {
					if (pCotizante.isOmisionPago()) {
						pensionCero(pCotizante);
					}
				}

			} else if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == ('C')) {

				boolean existeErrorDias = true;

				// The nucleo Subsistema is written out in full because the imported Subsistema is
				// the com.jtccia.aportes type. If esCotizanteSinCorreccion holds, the C totals
				// must equal the A totals (DIAS_PLANILLA_N_5); otherwise they may not fall below
				// them. Example: A 30 and C 25 gives DIAS_PLANILLA_N_1.
				if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(
						pCotizante, TipoValidacion.DIAS,
						net.dordelix.pila.nucleo.Subsistema.PENSION)) {
					if (totalLineasC.getDiasAfp() != totalLineasA.getDiasAfp()) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_PLANILLA_N_5,
								"Pension",
								"2-36",
								totalLineasC.getDiasAfp() + "",
								linea2);
					} else {
						existeErrorDias = false;
					}
				} else {
					if (totalLineasC.getDiasAfp() < totalLineasA.getDiasAfp()) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_PLANILLA_N_1,
								"Pension",
								"2-36",
								totalLineasC.getDiasAfp() + "",
								linea2);
					} else {
						existeErrorDias = false;
					}
				}

				if (!existeErrorDias) {

					boolean existeError = false;

					// An isRetP novelty on the C line that the A totals lack is rejected when the
					// C line has 0 days. It is also rejected when contribution and IBC equal the A
					// totals and the finalidad is not REPORTE_NOVEDADES_OMITIDAS.
					if (linea2.isRetP()
							&& !totalLineasA.isRetPLineaA()) {

						if (linea2.getDiasAfp() == 0) {
							existeError = true;
						} else {

							if (totalLineasC.getCotizacionObligatoriaAfp() == totalLineasA
									.getCotizacionObligatoriaAfp()
									&& totalLineasC.getIbcAfp() == totalLineasA
											.getIbcAfp()
									&& !encabezado
											.getFinalidadPlanilla()
											.equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)) {

								existeError = true;
							}
						}

						if (existeError) {
							pCotizante.registrarErrores(
									CodigoError.DIAS_PLANILLA_N_4, "Pension",
									"2-36", linea2.getDiasAfp() + "", linea2);
						}
					}

					// Runs only when there is no novelty error. Positive days on an
					// isExtranjeroNoObligadoCotizar line give DIAS_PENSION_18; otherwise the full
					// pension rules run.
					if (!existeError) {

						if (linea2.getDiasAfp() > 0
								&& linea2.isExtranjeroNoObligadoCotizar()) {
							pCotizante.registrarErrores(CodigoError.DIAS_PENSION_18,
									"2-36", linea2.getDiasAfp() + "", linea2, "0");
						} else {
							pension(pCotizante);
						}
					}

				}

			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void saludPlanillaN(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
			LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();

			if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == ('A')) {

				if (totalLineasA.getDiasEps() > 30) {

					pCotizante.registrarErrores(CodigoError.DIAS_SALUD_2,
							"2-37", "" + totalLineasA.getDiasEps(), linea2);
				} else {
					if (pCotizante.isOmisionPago()) {
						saludEnCero(pCotizante);
					}
				}

			} else if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == ('C')) {

				boolean existeErrorDias = true;

				// Same 'A'/'C' structure as pensionPlanillaN but with no novelty comparison: once
				// the C totals pass, salud runs directly.
				if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(
						pCotizante, TipoValidacion.DIAS,
						net.dordelix.pila.nucleo.Subsistema.SALUD)) {
					if (totalLineasC.getDiasEps() != totalLineasA.getDiasEps()) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_PLANILLA_N_5,
								"Salud",
								"2-37",
								totalLineasC.getDiasEps() + "",
								linea2);
					} else {
						existeErrorDias = false;
					}
				} else {
					if (totalLineasC.getDiasEps() < totalLineasA.getDiasEps()) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_PLANILLA_N_1,
								"Salud",
								"2-37",
								totalLineasC.getDiasEps() + "",
								linea2);
					} else {
						existeErrorDias = false;
					}
				}

				if (!existeErrorDias) {

					salud(pCotizante);
				}
			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void riesgosPlanillaN(Cotizante pCotizante) throws Exception {

		try {

			LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
			LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == ('A')) {

				if (totalLineasA.getDiasArp() > 30) {
					pCotizante.registrarErrores(CodigoError.DIAS_RIESGOS_2,
							"2-38", totalLineasA.getDiasArp() + "", linea2);
				} else {
					if (pCotizante.isOmisionPago()) {
						riesgoEnCero(pCotizante);
					}
				}

			} else if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == ('C')) {

				boolean existeErrorDias = true;

				if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(
						pCotizante, TipoValidacion.DIAS,
						net.dordelix.pila.nucleo.Subsistema.RIESGOS)) {
					if (totalLineasC.getDiasArp() != totalLineasA.getDiasArp()) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_PLANILLA_N_5,
								"Riesgos",
								"2-38",
								totalLineasC.getDiasArp() + "",
								linea2);
					} else {
						existeErrorDias = false;
					}
				} else {
					if (totalLineasC.getDiasArp() < totalLineasA.getDiasArp()) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_PLANILLA_N_1,
								"Riesgos",
								"2-38",
								totalLineasC.getDiasArp() + "",
								linea2);
					} else {
						existeErrorDias = false;
					}
				}

				if (!existeErrorDias) {

					boolean existeError = false;

					// Either an isIngR or an isRetR novelty on the C line that the A totals lack
					// triggers the same test used for pension: zero days, or unchanged
					// contribution and IBC outside REPORTE_NOVEDADES_OMITIDAS.
					if (linea2.isIngR()
							&& !totalLineasA.isIngRLineaA()
							|| linea2.isRetR()
							&& !totalLineasA.isRetRLineaA()) {

						if (linea2.getDiasArp() == 0) {
							existeError = true;
						} else {

							if (totalLineasC.getCotizacionObligatoriaArp() == totalLineasA
									.getCotizacionObligatoriaArp()
									&& totalLineasC.getIbcArp() == totalLineasA
											.getIbcArp()
									&& !encabezado
											.getFinalidadPlanilla()
											.equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)) {

								existeError = true;
							}
						}

						if (existeError) {
							pCotizante.registrarErrores(
									CodigoError.DIAS_PLANILLA_N_4, "Riesgos",
									"2-38", linea2.getDiasArp() + "", linea2);
						}
					}

					if (!existeError) {
						riesgos(pCotizante);
					}
				}
			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void riesgo30SinImportarIrp(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			int dias = linea.getDiasArp();
			boolean novedadIng = linea.isIng();

			// The total must be exactly 30. Only then is the isIrl rule applied, and its error
			// here carries no expected value.
			if (pCotizante.getTotalDiasArl() != 30) {
				pCotizante.registrarErrores(CodigoError.DIAS_RIESGOS_9, "2-38",
						pCotizante.getTotalDiasArl() + "", linea, "30");
			} else {
				if (linea.isIrl()) {
					if (linea.getDiasArp() != linea.getIrp()) {
						pCotizante.registrarErrores(CodigoError.DIAS_RIESGOS_12,
								"2-38", linea.getDiasArp() + "", linea);
					}
				}
			}

		} catch (Exception e) {
			throw e;
		}
	}

	public void cajasPlanillaN(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 totalLineasA = pCotizante.getTotalesLineasA();
			LineaRegistroTipo2 totalLineasC = pCotizante.getTotalesLineasC();
			LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

			if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == ('A')) {

				if (totalLineasA.getDiasCcf() > 30) {
					pCotizante.registrarErrores(CodigoError.DIAS_CAJAS_2,
							"2-39", totalLineasA.getDiasccf() + "", linea2);
				} else {
					if (pCotizante.isOmisionPago()) {
						cajaEnCero(pCotizante);
					}
				}

			} else if (pCotizante.getLineaTipoRegistro2().getCorrecciones() == ('C')) {

				boolean existeErrorDias = true;

				if (ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(
						pCotizante, TipoValidacion.DIAS,
						net.dordelix.pila.nucleo.Subsistema.CAJAS)) {
					if (totalLineasC.getDiasCcf() != totalLineasA.getDiasCcf()) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_PLANILLA_N_5,
								"Cajas",
								"2-39",
								totalLineasC.getDiasccf() + "",
								linea2);
					} else {
						existeErrorDias = false;
					}
				} else {
					if (totalLineasC.getDiasCcf() < totalLineasA.getDiasCcf()) {
						pCotizante.registrarErrores(
								CodigoError.DIAS_PLANILLA_N_1,
								"Cajas",
								"2-39",
								totalLineasC.getDiasccf() + "",
								linea2);
					} else {
						existeErrorDias = false;
					}
				}

				if (!existeErrorDias) {

					boolean existeError = false;

					// For cajas, the unchanged test compares getAporteCCF and getIbcCcf of the two
					// totals rather than a mandatory contribution.
					if (linea2.isIngC()
							&& !totalLineasA.isIngCLineaA()
							|| linea2.isRetC()
							&& !totalLineasA.isRetCLineaA()) {

						if (linea2.getDiasccf() == 0) {
							existeError = true;
						} else {

							if (totalLineasC.getAporteCCF() == totalLineasA
									.getAporteCCF()
									&& totalLineasC.getIbcCcf() == totalLineasA
											.getIbcCcf()
									&& !encabezado
											.getFinalidadPlanilla()
											.equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)) {

								existeError = true;
							}
						}

						if (existeError) {
							pCotizante.registrarErrores(
									CodigoError.DIAS_PLANILLA_N_4, "Cajas",
									"2-39", linea2.getDiasccf() + "", linea2);
						}
					}

					if (!existeError) {

						// A C line with 0 days on a LIQUIDACION_PRESTACIONES planilla registers
						// PARAFISCALES_PLANILLA_N instead of running cajas.
						if (linea2.getDiasccf() == 0
								&& encabezado
										.getFinalidadPlanilla()
										.equals(
												FinalidadPlanilla.LIQUIDACION_PRESTACIONES)) {
							pCotizante.registrarErrores(
									CodigoError.PARAFISCALES_PLANILLA_N,
									"Dias CCF", "2-39",
									linea2.getDiasccf() + "", linea2);
						} else {
							cajas(pCotizante);
						}

					}
				}
			}

		} catch (Exception e) {
			throw e;
		}

	}

	public void pensionOpcional(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// Like validarPensionOpcional, but the no-AFP branch uses DIAS_PENSION_10 and has no
			// tipo-cotizante exemption. It also calls equals on getAfp() directly, so the code
			// must be non-null.
			if (pCotizante.getLineaTipoRegistro2().getAfp().equals("SINAFP")
					|| pCotizante.getLineaTipoRegistro2().getAfp().equals("")) {
				if (pCotizante.getLineaTipoRegistro2().getDiasAfp() != 0) {
					pCotizante.registrarErrores(CodigoError.DIAS_PENSION_10,
							"2-36", pCotizante.getLineaTipoRegistro2()
									.getDiasAfp()
									+ "", linea, Constantes.CERO.toString());
				}
			} else {
				pension(pCotizante);
			}

		} catch (Exception e) {
			throw e;
		}
	}

	public void pensionCero(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// The days must be exactly 0. Otherwise DIAS_PENSION_0 is registered with the days
			// found and "0".
			if (pCotizante.getLineaTipoRegistro2().getDiasAfp() != 0) {
				pCotizante.registrarErrores(CodigoError.DIAS_PENSION_0,
						"2-36", pCotizante.getLineaTipoRegistro2().getDiasAfp()
								+ "", linea, "0");
			}
		} catch (Exception e) {
			throw e;
		}

	}

}
