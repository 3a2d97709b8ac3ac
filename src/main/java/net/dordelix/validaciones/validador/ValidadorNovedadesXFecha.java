/*
 * Computes day counts for a worker's novedades in a monthly pay period under a 30-day-month
 * convention, and validates novedad dates and line combinations, returning a Spanish message, or
 * "" when a check passes. The day-count methods take the ING and RET dates from a NovedadesTO and
 * get base days through the calcularDiferenciaDeFechasNovedad* helpers. They then subtract the
 * days of other novedades that lie wholly inside the ING/RET window and clamp the result. The
 * validation methods compare one novedad's dates with every other novedad on the same line or in a
 * list of lines: validarCruce turns a numeric overlap code from cruceFechas into a message, and
 * validarMismasFechas handles the same kind repeated on another line. There are no mutable fields,
 * so each result depends only on its arguments, and the static synchronized methods serialize
 * their calls on the class lock.
 */
package net.dordelix.validaciones.validador;

import com.jtccia.util.FechasUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.dordelix.interssi.commons.constant.Subsistema;
import net.dordelix.interssi.commons.utils.FechasUtils;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.to.ENovedad;
import net.dordelix.validaciones.to.NovedadesTO;

/**
 * Holds only constants and static methods, so all working state lives in the arguments of each
 * call.
 */
public class ValidadorNovedadesXFecha {

	/**
	 * Day of month used as the start of any period; establecerFechaPeriodo sets it on a date to
	 * get the first day of that date's month.
	 */
	public static final int DIA_INICIO_PERIODO = 1;

	/**
	 * Day treated as the last of every month: ingreso counts run up to it and a 31st is folded
	 * onto it. The three-argument calcularDias* methods and calcularDiasSaludAFPSUS cap their
	 * totals at it.
	 */
	private static final int DIA_FIN_PERIODO = 30;

	/**
	 * Counts days from the ING and RET dates alone, skipping either one when its type is "C" or
	 * "R". Unlike the three-argument versions, it does not subtract other novedades, does not cap
	 * at 30 and does not force a minimum of 1. A null argument, or no countable ING or RET, gives
	 * 0.
	 */
	public static final int calcularDiasEpsAfp(NovedadesTO novedades) {
		int diasCalculados = 0;
		if (novedades != null) {
			// A retiro only counts when its type is null or neither "C" nor "R"; a retiro of type
			// C or R falls through to the ingreso-only branch below.
			if (novedades.isRet()
					&& (novedades.getTipoNovRet() == null || (!novedades
							.getTipoNovRet().equals("C") && !novedades
							.getTipoNovRet().equals("R")))) {
				// Only a retiro: the count runs inclusively from day 1 of the retiro's month, so a
				// retiro on the 10th gives 10.
				if (!novedades.isIng()) {
					diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
							.getFechaRet());
				} else {// Tiene retiro e ingreso
					// With both flags set, an ingreso of type C or R leaves the result at 0, even
					// though the retiro alone would count.
					if (novedades.getTipoNovIng() == null
							|| (!novedades.getTipoNovIng().equals("C") && !novedades
									.getTipoNovIng().equals("R"))) {
						// An ingreso later than the retiro means two separate stretches: day 1 up
						// to the retiro, plus the ingreso up to day 30. A retiro on the 10th and
						// an ingreso on the 20th give 10 + 11 = 21.
						if (novedades.getFechaIng().compareTo(
								novedades.getFechaRet()) > 0) {
							diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
									.getFechaRet());
							diasCalculados += calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
									.getFechaIng());

						} else {
							// An ingreso on or before the retiro is one continuous stretch between
							// the two dates.
							diasCalculados = calcularDiferenciaDeFechasNovedadIngresoRetiro(
									novedades.getFechaIng(),
									novedades.getFechaRet());
						}
					}
				}
			} else if (novedades.isIng()
					&& (novedades.getTipoNovIng() == null || (!novedades
							.getTipoNovIng().equals("C") && !novedades
							.getTipoNovIng().equals("R")))) {
				// Reached for an ingreso alone, or for a countable ingreso next to a retiro of
				// type C or R: the count runs from the ingreso to day 30 inclusive, so the 11th
				// gives 20.
				diasCalculados = calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
						.getFechaIng());

			}
		}
		return diasCalculados;
	}

	/**
	 * Counts period days from ING/RET, takes off the days of other novedades inside the ING/RET
	 * window, applies fallbacks, caps the total at 30 and gives at least 1 when ING or RET is
	 * present. Unlike the one-argument overload, it ignores the ING/RET types. subsistema only
	 * reaches diasGeneradosPorOtrasNovedades. periodoPago must hold year and month as its first
	 * two hyphen-separated parts, or the parsing throws. Null novedades give 0.
	 */
	public static final int calcularDiasEpsAfp(NovedadesTO novedades,
			Subsistema subsistema, String periodoPago) {
		int diasCalculados = 0;

		boolean isFechaIngreso = false;
		boolean isFechaRetiro = false;

		if (novedades != null) {
			// Base days from ING/RET are worked out as in the one-argument overload, but
			// tipoNovIng and tipoNovRet are not checked.
			if (novedades.isRet()) {
				if (!novedades.isIng()) {// solo retiro
					diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
							.getFechaRet());
				} else {// Tiene retiro e ingreso
					if (novedades.getFechaIng().compareTo(
							novedades.getFechaRet()) > 0) {
						diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
								.getFechaRet());
						diasCalculados += calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
								.getFechaIng());

					} else {
						diasCalculados = calcularDiferenciaDeFechasNovedadIngresoRetiro(
								novedades.getFechaIng(), novedades.getFechaRet());
					}
				}

			} else if (novedades.isIng()) {// Solo ingreso
				diasCalculados = calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
						.getFechaIng());
			}

			// These flags make diasGeneradosPorOtrasNovedades bound its window by the ING and RET
			// dates instead of the period edges.
			if (novedades.isRet()) {
				isFechaRetiro = true;
			}

			if (novedades.isIng()) {
				isFechaIngreso = true;
			}

			// Midnight of the first and of the last calendar day of the period month. They serve
			// where ING or RET is missing, and the end also serves when the ingreso follows the
			// retiro.
			Date fechaInicioPeriodo = obtenerFechaInicioPeriodo(periodoPago);
			Date fechaFinPeriodo = obtenerFechaFinPeriodo(periodoPago);

			// Calcula los dias que generan otras novedades en la EPS
			int diasOtrasNov = diasGeneradosPorOtrasNovedades(novedades,
					isFechaIngreso, isFechaRetiro, subsistema,
					fechaInicioPeriodo, fechaFinPeriodo);

			// With base days, the other novedades are subtracted. An ingreso on the 11th (20 days)
			// with VAC from the 15th to the 19th (5 days inside the window) leaves 15.
			if (diasCalculados != 0) {
				diasCalculados = diasCalculados - diasOtrasNov;
			} else {
				// With no base days (no ING or RET), the 30-minus rule applies only when none of
				// the listed flags is set. Every contribution except VAC needs its flag, so this
				// case means VAC dates are present while isVac is false; a 5-day VAC then gives
				// 25.
				if (diasOtrasNov > 0 && !novedades.isSln()
						&& !novedades.isIge() && !novedades.isVac()
						&& !novedades.isIrl() && !novedades.isIng()
						&& !novedades.isRet() && !novedades.isLma()
						&& !novedades.isVsp() && !novedades.isVct()) {
					diasCalculados = 30 - diasOtrasNov;
				}
			}

			// When nothing else produced a count, the other novedades' own days become the result:
			// no ING or RET with IGE from the 1st to the 30th gives 30. This also catches a
			// subtraction that landed exactly on zero.
			if (diasCalculados == 0 && diasOtrasNov > 0) {
				diasCalculados = diasOtrasNov;
			}

			// Caps the total at 30, for example when two stretches or the fallback days add up to
			// more.
			if (diasCalculados > 30) {
				diasCalculados = DIA_FIN_PERIODO;
			}

			// A line with ING or RET is never reported with 0 days; it gets 1.
			if ((novedades.isIng() || novedades.isRet()) && diasCalculados == 0) {
				diasCalculados = 1;
			}
		}
		return diasCalculados;
	}

	/**
	 * Same steps and results as calcularDiasEpsAfp(novedades, subsistema, periodoPago); the two
	 * bodies match statement for statement, so a rule change has to be made in each copy.
	 */
	public static final int calcularDiasEpsAfpXLinea(NovedadesTO novedades,
			Subsistema subsistema, String periodoPago) {
		int diasCalculados = 0;

		boolean isFechaIngreso = false;
		boolean isFechaRetiro = false;

		if (novedades != null) {
			if (novedades.isRet()) {
				if (!novedades.isIng()) {// solo retiro
					diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
							.getFechaRet());
				} else {// Tiene retiro e ingreso
					if (novedades.getFechaIng().compareTo(
							novedades.getFechaRet()) > 0) {
						diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
								.getFechaRet());
						diasCalculados += calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
								.getFechaIng());

					} else {
						diasCalculados = calcularDiferenciaDeFechasNovedadIngresoRetiro(
								novedades.getFechaIng(), novedades.getFechaRet());
					}
				}

			} else if (novedades.isIng()) {// Solo ingreso
				diasCalculados = calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
						.getFechaIng());
			}

			if (novedades.isRet()) {
				isFechaRetiro = true;
			}

			if (novedades.isIng()) {
				isFechaIngreso = true;
			}

			Date fechaInicioPeriodo = obtenerFechaInicioPeriodo(periodoPago);
			Date fechaFinPeriodo = obtenerFechaFinPeriodo(periodoPago);

			// Calcula los dias que generan otras novedades en la EPS
			int diasOtrasNov = diasGeneradosPorOtrasNovedades(novedades,
					isFechaIngreso, isFechaRetiro, subsistema,
					fechaInicioPeriodo, fechaFinPeriodo);

			if (diasCalculados != 0) {
				diasCalculados = diasCalculados - diasOtrasNov;
			} else {
				if (diasOtrasNov > 0 && !novedades.isSln()
						&& !novedades.isIge() && !novedades.isVac()
						&& !novedades.isIrl() && !novedades.isIng()
						&& !novedades.isRet() && !novedades.isLma()
						&& !novedades.isVsp() && !novedades.isVct()) {
					diasCalculados = 30 - diasOtrasNov;
				}
			}

			if (diasCalculados == 0 && diasOtrasNov > 0) {
				diasCalculados = diasOtrasNov;
			}

			if (diasCalculados > 30) {
				diasCalculados = DIA_FIN_PERIODO;
			}

			if ((novedades.isIng() || novedades.isRet()) && diasCalculados == 0) {
				diasCalculados = 1;
			}
		}
		return diasCalculados;
	}

	/**
	 * Same computation as calcularDiasEpsAfp(novedades, subsistema, periodoPago), statement for
	 * statement, including the 30-day cap and the minimum of 1 for lines with ING or RET.
	 */
	public static final int calcularDiasArlCCF(NovedadesTO novedades,
			Subsistema subsistema, String periodoPago) {
		int diasCalculados = 0;

		boolean isFechaIngreso = false;
		boolean isFechaRetiro = false;

		if (novedades != null) {
			if (novedades.isRet()) {
				if (!novedades.isIng()) {// solo retiro
					diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
							.getFechaRet());
				} else {// Tiene retiro e ingreso
					if (novedades.getFechaIng().compareTo(
							novedades.getFechaRet()) > 0) {
						diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
								.getFechaRet());
						diasCalculados += calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
								.getFechaIng());

					} else {
						diasCalculados = calcularDiferenciaDeFechasNovedadIngresoRetiro(
								novedades.getFechaIng(), novedades.getFechaRet());
					}
				}

			} else if (novedades.isIng()) {// Solo ingreso
				diasCalculados = calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
						.getFechaIng());
			}

			if (novedades.isRet()) {
				isFechaRetiro = true;
			}

			if (novedades.isIng()) {
				isFechaIngreso = true;
			}

			Date fechaInicioPeriodo = obtenerFechaInicioPeriodo(periodoPago);
			Date fechaFinPeriodo = obtenerFechaFinPeriodo(periodoPago);

			// Calcula los dias que generan otras novedades
			int diasOtrasNov = diasGeneradosPorOtrasNovedades(novedades,
					isFechaIngreso, isFechaRetiro, subsistema,
					fechaInicioPeriodo, fechaFinPeriodo);

			if (diasCalculados != 0) {
				diasCalculados = diasCalculados - diasOtrasNov;
			} else {
				if (diasOtrasNov > 0 && !novedades.isSln()
						&& !novedades.isIge() && !novedades.isVac()
						&& !novedades.isIrl() && !novedades.isIng()
						&& !novedades.isRet() && !novedades.isLma()
						&& !novedades.isVsp() && !novedades.isVct()) {
					diasCalculados = 30 - diasOtrasNov;
				}
			}

			if (diasCalculados == 0 && diasOtrasNov > 0) {
				diasCalculados = diasOtrasNov;
			}

			if (diasCalculados > 30) {
				diasCalculados = DIA_FIN_PERIODO;
			}

			if ((novedades.isIng() || novedades.isRet()) && diasCalculados == 0) {
				diasCalculados = 1;
			}
		}
		return diasCalculados;
	}

	/**
	 * Identical body to calcularDiasArlCCF and calcularDiasEpsAfp with three arguments, so for
	 * equal inputs it returns the same number.
	 */
	public static final int calcularDiasArlCCFXLinea(NovedadesTO novedades,
			Subsistema subsistema, String periodoPago) {
		int diasCalculados = 0;

		boolean isFechaIngreso = false;
		boolean isFechaRetiro = false;

		if (novedades != null) {
			if (novedades.isRet()) {
				if (!novedades.isIng()) {// solo retiro
					diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
							.getFechaRet());
				} else {// Tiene retiro e ingreso
					if (novedades.getFechaIng().compareTo(
							novedades.getFechaRet()) > 0) {
						diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
								.getFechaRet());
						diasCalculados += calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
								.getFechaIng());

					} else {
						diasCalculados = calcularDiferenciaDeFechasNovedadIngresoRetiro(
								novedades.getFechaIng(), novedades.getFechaRet());
					}
				}

			} else if (novedades.isIng()) {// Solo ingreso
				diasCalculados = calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
						.getFechaIng());
			}

			if (novedades.isRet()) {
				isFechaRetiro = true;
			}

			if (novedades.isIng()) {
				isFechaIngreso = true;
			}

			Date fechaInicioPeriodo = obtenerFechaInicioPeriodo(periodoPago);
			Date fechaFinPeriodo = obtenerFechaFinPeriodo(periodoPago);

			// Calcula los dias que generan otras novedades
			int diasOtrasNov = diasGeneradosPorOtrasNovedades(novedades,
					isFechaIngreso, isFechaRetiro, subsistema,
					fechaInicioPeriodo, fechaFinPeriodo);

			if (diasCalculados != 0) {
				diasCalculados = diasCalculados - diasOtrasNov;
			} else {
				if (diasOtrasNov > 0 && !novedades.isSln()
						&& !novedades.isIge() && !novedades.isVac()
						&& !novedades.isIrl() && !novedades.isIng()
						&& !novedades.isRet() && !novedades.isLma()
						&& !novedades.isVsp() && !novedades.isVct()) {
					diasCalculados = 30 - diasOtrasNov;
				}
			}

			if (diasCalculados == 0 && diasOtrasNov > 0) {
				diasCalculados = diasOtrasNov;
			}

			if (diasCalculados > 30) {
				diasCalculados = DIA_FIN_PERIODO;
			}

			if ((novedades.isIng() || novedades.isRet()) && diasCalculados == 0) {
				diasCalculados = 1;
			}
		}
		return diasCalculados;
	}

	/**
	 * Identical body to the other three-argument calcularDias* methods: base ING/RET days minus
	 * the other novedades' days, then the fallbacks and clamps.
	 */
	public static final int calcularDiasArlXLinea(NovedadesTO novedades,
			Subsistema subsistema, String periodoPago) {
		int diasCalculados = 0;

		boolean isFechaIngreso = false;
		boolean isFechaRetiro = false;

		if (novedades != null) {
			if (novedades.isRet()) {
				if (!novedades.isIng()) {// solo retiro
					diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
							.getFechaRet());
				} else {// Tiene retiro e ingreso
					if (novedades.getFechaIng().compareTo(
							novedades.getFechaRet()) > 0) {
						diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
								.getFechaRet());
						diasCalculados += calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
								.getFechaIng());

					} else {
						diasCalculados = calcularDiferenciaDeFechasNovedadIngresoRetiro(
								novedades.getFechaIng(), novedades.getFechaRet());
					}
				}

			} else if (novedades.isIng()) {// Solo ingreso
				diasCalculados = calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
						.getFechaIng());
			}

			if (novedades.isRet()) {
				isFechaRetiro = true;
			}

			if (novedades.isIng()) {
				isFechaIngreso = true;
			}

			Date fechaInicioPeriodo = obtenerFechaInicioPeriodo(periodoPago);
			Date fechaFinPeriodo = obtenerFechaFinPeriodo(periodoPago);

			// Calcula los dias que generan otras novedades
			int diasOtrasNov = diasGeneradosPorOtrasNovedades(novedades,
					isFechaIngreso, isFechaRetiro, subsistema,
					fechaInicioPeriodo, fechaFinPeriodo);

			if (diasCalculados != 0) {
				diasCalculados = diasCalculados - diasOtrasNov;
			} else {
				if (diasOtrasNov > 0 && !novedades.isSln()
						&& !novedades.isIge() && !novedades.isVac()
						&& !novedades.isIrl() && !novedades.isIng()
						&& !novedades.isRet() && !novedades.isLma()
						&& !novedades.isVsp() && !novedades.isVct()) {
					diasCalculados = 30 - diasOtrasNov;
				}
			}

			if (diasCalculados == 0 && diasOtrasNov > 0) {
				diasCalculados = diasOtrasNov;
			}

			if (diasCalculados > 30) {
				diasCalculados = DIA_FIN_PERIODO;
			}

			if ((novedades.isIng() || novedades.isRet()) && diasCalculados == 0) {
				diasCalculados = 1;
			}
		}
		return diasCalculados;
	}

	/**
	 * Identical body to the other three-argument calcularDias* methods; subsistema only reaches
	 * diasGeneradosPorOtrasNovedades, where it does not change the sum.
	 */
	public static final int calcularDiasArl(NovedadesTO novedades,
			Subsistema subsistema, String periodoPago) {
		int diasCalculados = 0;

		boolean isFechaIngreso = false;
		boolean isFechaRetiro = false;

		if (novedades != null) {
			if (novedades.isRet()) {
				if (!novedades.isIng()) {// solo retiro
					diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
							.getFechaRet());
				} else {// Tiene retiro e ingreso
					if (novedades.getFechaIng().compareTo(
							novedades.getFechaRet()) > 0) {
						diasCalculados = calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(novedades
								.getFechaRet());
						diasCalculados += calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
								.getFechaIng());

					} else {
						diasCalculados = calcularDiferenciaDeFechasNovedadIngresoRetiro(
								novedades.getFechaIng(), novedades.getFechaRet());
					}
				}

			} else if (novedades.isIng()) {// Solo ingreso
				diasCalculados = calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(novedades
						.getFechaIng());
			}

			if (novedades.isRet()) {
				isFechaRetiro = true;
			}

			if (novedades.isIng()) {
				isFechaIngreso = true;
			}

			Date fechaInicioPeriodo = obtenerFechaInicioPeriodo(periodoPago);
			Date fechaFinPeriodo = obtenerFechaFinPeriodo(periodoPago);

			// Calcula los dias que generan otras novedades
			int diasOtrasNov = diasGeneradosPorOtrasNovedades(novedades,
					isFechaIngreso, isFechaRetiro, subsistema,
					fechaInicioPeriodo, fechaFinPeriodo);

			if (diasCalculados != 0) {
				diasCalculados = diasCalculados - diasOtrasNov;
			} else {
				if (diasOtrasNov > 0 && !novedades.isSln()
						&& !novedades.isIge() && !novedades.isVac()
						&& !novedades.isIrl() && !novedades.isIng()
						&& !novedades.isRet() && !novedades.isLma()
						&& !novedades.isVsp() && !novedades.isVct()) {
					diasCalculados = 30 - diasOtrasNov;
				}
			}

			if (diasCalculados == 0 && diasOtrasNov > 0) {
				diasCalculados = diasOtrasNov;
			}

			if (diasCalculados > 30) {
				diasCalculados = DIA_FIN_PERIODO;
			}

			if ((novedades.isIng() || novedades.isRet()) && diasCalculados == 0) {
				diasCalculados = 1;
			}
		}
		return diasCalculados;
	}

	/**
	 * Calcula la diferencia de dias entre fecha de retiro y el inicio del
	 * periodo
	 * 
	 * @param fechaRetiro
	 * @return
	 */
	public synchronized static int calcularDiferenciaDeFechasNovedadRetiroInicioPeriodo(
			Date fechaRetiro) {
		// Establece el inicio del periodo de la novedad de retiro
		Date fechaInicioPeriodo = establecerFechaPeriodo(fechaRetiro,
				DIA_INICIO_PERIODO);
		// Both dates share the retiro's month and time of day, so the difference is in whole days:
		// a retiro on the 10th gives 9, which is returned as 10 to include both ends.
		int dias = calcularDiferenciaDeFechas(fechaInicioPeriodo, fechaRetiro);
		// Within one month the difference tops out at 29, because calcularDiferenciaDeFechas folds
		// the 31st onto the 30th, so a retiro on the 31st gives 29 + 1 = 30. If
		// obtenerUltimoDiaMes gives 28 for February, a retiro on the 28th gives 27 + 2 + 1 = 30.
		if (dias < 30) {
			return calcularDiferenciaDeFechas(fechaInicioPeriodo, fechaRetiro) + 1;
		}
		// Reached only when the difference is 30 or more, which is then returned without the extra
		// day.
		return dias;
	}

	/**
	 * Calcular la diferencia de dias entre la fecha de un ingreso y el fin del
	 * periodo
	 * 
	 * @param fechaIngreso
	 * @return
	 */
	public synchronized static int calcularDiferenciaDeFechasNovedadIngresoFinPeriodo(
			Date fechaIngreso) {
		int calculo = 0;
		// Verifica que el dia de la fecha no sea 31 o 30
		if (esElDiaDeLaFecha(DIA_FIN_PERIODO, fechaIngreso)
				|| esElDiaDeLaFecha(31, fechaIngreso)) {
			// An ingreso on the 30th or the 31st counts as a single day.
			calculo = 1;
		} else {
			// Establece el final del periodo de la novedad de ingreso
			Date fechaFinPeriodo = establecerFechaPeriodo(fechaIngreso,
					DIA_FIN_PERIODO);
			// An ingreso on the 11th has 19 days to the 30th, plus 1 for the ingreso day, giving
			// 20. In February the lenient default Calendar rolls day 30 into March: the 10th of a
			// 28-day February maps to the 2nd of March, 20 days later, so the count is 21, as for
			// a 30-day month.
			calculo = calcularDiferenciaDeFechas(fechaIngreso, fechaFinPeriodo) + 1;
		}
		return calculo;
	}

	/**
	 * Calcula la diferencia de días entre la fecha de una novedad y el fin del
	 * periodo
	 * 
	 * @param fechaNovedad
	 * @return
	 */
	public synchronized static int calcularDiferenciaDeFechasNovedadFinPeriodo(
			Date fechaNovedad) {
		// Same computation as calcularDiferenciaDeFechasNovedadIngresoFinPeriodo, applied to any
		// novedad date: 1 on the 30th or 31st, otherwise the inclusive count up to day 30.
		int calculo = 0;
		// Verifica que el dia de la fecha no sea 31 o 30
		if (esElDiaDeLaFecha(DIA_FIN_PERIODO, fechaNovedad)
				|| esElDiaDeLaFecha(31, fechaNovedad)) {
			calculo = 1;
		} else {
			// Establece el final del periodo de la novedad
			Date fechaFinPeriodo = establecerFechaPeriodo(fechaNovedad,
					DIA_FIN_PERIODO);
			calculo = calcularDiferenciaDeFechas(fechaNovedad, fechaFinPeriodo) + 1;
		}
		return calculo;
	}

	/**
	 * Counts days from an ingreso to a retiro on or after it. It takes the month edges from the
	 * ingreso, handles the full month and the same day as special cases, then adjusts for 31-day
	 * months and for February so the count follows the 30-day convention.
	 */
	public synchronized static int calcularDiferenciaDeFechasNovedadIngresoRetiro(
			Date fechaIngreso, Date fechaRetiro) {
		// First and last calendar day of the ingreso's month, keeping the ingreso's time of day;
		// getActualMaximum gives the month's real length, 28 to 31.
		Date fechaInicioMes = establecerFechaPeriodo(fechaIngreso,
				DIA_INICIO_PERIODO);
		Calendar fechaInicioMesCal = Calendar.getInstance();
		fechaInicioMesCal.setTime(fechaInicioMes);
		int diaMaximoMes = fechaInicioMesCal
				.getActualMaximum(Calendar.DAY_OF_MONTH);
		Date fechaFinMes = establecerFechaPeriodo(fechaIngreso, diaMaximoMes);

		// A full calendar month returns 30. Date.equals compares milliseconds, so this matches
		// only when the retiro carries the same time of day as the ingreso.
		if (fechaIngreso.equals(fechaInicioMes)
				&& fechaRetiro.equals(fechaFinMes)) {
			return 30;
		}

		// The same instant counts as one day.
		if (fechaIngreso.compareTo(fechaRetiro) == 0) {
			return 1;
		}

		// Difference under the 30-day convention, which reads a 31st as the 30th.
		int diasCalculados = calcularDiferenciaDeFechas(fechaIngreso,
				fechaRetiro);

		// Months shorter than 31 days add 1 to include both ends: an ingreso on the 5th and a
		// retiro on the 20th give 15 + 1 = 16. The != 0 test always holds here, because equal
		// dates have already returned.
		if (diaMaximoMes < 31 && fechaIngreso.compareTo(fechaRetiro) != 0) {
			diasCalculados = calcularDiferenciaDeFechas(fechaIngreso,
					fechaRetiro) + 1;
		}

		// fechaFinMes is the month's last day, so this holds exactly for 31-day months. It adds
		// the same inclusive day that the branch above adds for shorter months, and the two never
		// both apply.
		if (esElDiaDeLaFecha(31, fechaFinMes)) {
			diasCalculados++;
		}
		// A retiro on the 31st takes one day back off.
		if (esElDiaDeLaFecha(31, fechaRetiro)) {
			diasCalculados--;
		}

		// Month and year come from the retiro, while fechaFinMes came from the ingreso.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fechaRetiro);

		int mes = calendar.get(Calendar.MONTH) + 1;
		int anno = calendar.get(Calendar.YEAR);
		int ultimoDiaPeriodo = FechasUtil.obtenerUltimoDiaMes(anno, mes);

		// A retiro on the last day of February, in the ingreso's month and not on the ingreso day,
		// adds 30 minus the month length from FechasUtil, for example 2 when that length is 28.
		if (mes == 2 && fechaRetiro.equals(fechaFinMes)
				&& !fechaRetiro.equals(fechaIngreso)) {
			return diasCalculados + (30 - ultimoDiaPeriodo);
		}

		return diasCalculados;
	}

	/**
	 * Calcula la cantidad de dias segun otras novedades registradas en el
	 * periodo de pago recibido, entre este rango solo se contaran las novedades
	 * IGE, IRL, LMA, VAC, SLN, VSP y VCT
	 * 
	 * @param novedad
	 * @param isFechaIngreso
	 *            , indica si la novedad tiene fecha de ingreso
	 * @param isFechaRetiro
	 *            , indica si la novedad tiene fecha de retiro
	 * @return el numero de dias que generan otras novedades en el periodo de
	 *         liquidación
	 */
	private synchronized static int diasGeneradosPorOtrasNovedades(
			NovedadesTO novedad, boolean isFechaIngreso,
			boolean isFechaRetiro, Subsistema subsistema,
			Date fechaIniPeriodo, Date fechaFinPeriodo) {
		// Sums the days of other novedades that lie wholly inside a window running from the
		// ingreso (or the period start) to the retiro (or the period end).
		int diasGenerados = 0;
		Date fechaInicio = isFechaIngreso ? novedad.getFechaIng()
				: fechaIniPeriodo;
		Date fechaFinal = isFechaRetiro ? novedad.getFechaRet()
				: fechaFinPeriodo;

		// When the ingreso follows the retiro, the window becomes ingreso to period end, so
		// novedades in the stretch before the retiro are not counted.
		if (isFechaIngreso && isFechaRetiro
				&& novedad.getFechaIng().compareTo(novedad.getFechaRet()) > 0) {
			fechaFinal = fechaFinPeriodo;
		}

		// Each kind is measured only when its flag is set; an unset flag contributes 0.
		int diasNovedadIGE = novedad.isIge() ? diasDeNovedadesEntreFechasEspecificas(
				fechaInicio, fechaFinal, ENovedad.IGE, novedad)
				: 0;
		int diasNovedadIRP = novedad.isIrl() ? diasDeNovedadesEntreFechasEspecificas(
				fechaInicio, fechaFinal, ENovedad.IRL, novedad)
				: 0;
		int diasNovedadLMA = novedad.isLma() ? diasDeNovedadesEntreFechasEspecificas(
				fechaInicio, fechaFinal, ENovedad.LMA, novedad)
				: 0;
		int diasNovedadVPS = novedad.isVsp() ? diasDeNovedadesEntreFechasEspecificas(
				fechaInicio, fechaFinal, ENovedad.VSP, novedad)
				: 0;
		int diasNovedadVCT = novedad.isVct() ? diasDeNovedadesEntreFechasEspecificas(
				fechaInicio, fechaFinal, ENovedad.VCT, novedad)
				: 0;
		int diasNovedadSLN = novedad.isSln() ? diasDeNovedadesEntreFechasEspecificas(
				fechaInicio, fechaFinal, ENovedad.SLN, novedad)
				: 0;

		boolean esSubsistemaParafiscales = subsistema.equals(Subsistema.CCF)
				|| subsistema.equals(Subsistema.SENA)
				|| subsistema.equals(Subsistema.ICBF)
				|| subsistema.equals(Subsistema.MIN)
				|| subsistema.equals(Subsistema.ESAP);

		// VAC is measured without checking isVac, so VAC dates alone still add days when the flag
		// is off.
		int diasNovedadVAC = diasDeNovedadesEntreFechasEspecificas(
				fechaInicio, fechaFinal, ENovedad.VAC, novedad);

		// There is no cap here; the calling methods subtract this sum and cap their own result at
		// 30.
		diasGenerados = diasNovedadIGE + diasNovedadIRP + diasNovedadLMA
				+ diasNovedadSLN + diasNovedadVAC + diasNovedadVPS
				+ diasNovedadVCT;

		return diasGenerados;
	}

	/**
	 * Counts the inclusive days of one novedad kind when its whole span sits inside [fechaInicial,
	 * fechaFinal]. A span crossing either edge, or a missing start or end, gives 0.
	 */
	private synchronized static int diasDeNovedadesEntreFechasEspecificas(
			Date fechaInicial, Date fechaFinal, ENovedad tipoNovedad,
			NovedadesTO novedad) {
		int dias = 0;

		Date fechaInicioNovedad = null;
		Date fechaFinalNovedad = null;

		// Picks the start and end getters for the kind by comparing getValor strings; a kind not
		// listed leaves both dates null, so the result is 0.
		if (tipoNovedad.getValor().equals(ENovedad.IGE.getValor())) {
			fechaInicioNovedad = novedad.getFechaInicioIge();
			fechaFinalNovedad = novedad.getFechaFinIge();
		} else if (tipoNovedad.getValor().equals(ENovedad.LMA.getValor())) {
			fechaInicioNovedad = novedad.getFechaInicioLma();
			fechaFinalNovedad = novedad.getFechaFinLma();
		} else if (tipoNovedad.getValor().equals(ENovedad.VAC.getValor())) {
			fechaInicioNovedad = novedad.getFechaInicioVac();
			fechaFinalNovedad = novedad.getFechaFinVac();
		} else if (tipoNovedad.getValor().equals(ENovedad.IRL.getValor())) {
			fechaInicioNovedad = novedad.getFechaInicioIrl();
			fechaFinalNovedad = novedad.getFechaFinIrl();
		} else if (tipoNovedad.getValor().equals(ENovedad.SLN.getValor())) {
			fechaInicioNovedad = novedad.getFechaInicioSln();
			fechaFinalNovedad = novedad.getFechaFinSln();
		} else if (tipoNovedad.getValor().equals(ENovedad.VSP.getValor())) {
			// VSP has only one date, so its span runs to the window end: VSP on the 20th with a
			// window ending on the 31st gives 10 + 1 = 11, since the 31st is read as the 30th.
			fechaInicioNovedad = novedad.getFechaVsp();
			fechaFinalNovedad = fechaFinal;
		} else if (tipoNovedad.getValor().equals(ENovedad.VCT.getValor())) {
			// VCT uses its own end date when one is set, and otherwise runs to the window end.
			fechaInicioNovedad = novedad.getFechaInicioVct();
			fechaFinalNovedad = fechaFinal;
			if (novedad.getFechaFinVct() != null) {
				fechaFinalNovedad = novedad.getFechaFinVct();
			}

		}

		// Inclusive containment: the start must be on or after the window start, and the end on or
		// before the window end.
		if (fechaFinalNovedad != null && fechaInicioNovedad != null
				&& fechaInicial != null
				&& (fechaInicioNovedad.equals(fechaInicial) || fechaInicioNovedad
						.after(fechaInicial))
				&& (fechaFinalNovedad.equals(fechaFinal) || fechaFinalNovedad
						.before(fechaFinal))) {

			// Both branches give the difference plus 1, so a one-day novedad counts 1, and IGE
			// from the 5th to the 14th counts 10.
			if (fechaInicioNovedad.equals(fechaFinalNovedad)) {
				dias += calcularDiferenciaDeFechas(fechaInicioNovedad,
						fechaFinalNovedad);
				dias++;
			} else {
				dias += calcularDiferenciaDeFechas(fechaInicioNovedad,
						fechaFinalNovedad)+1;
			}
		}

		return dias;
	}

	/**
	 * Establece el dia recibido a la fecha recibida
	 * 
	 * @param fechaIngreso
	 * @param dia
	 * @return
	 */
	public synchronized static Date establecerFechaPeriodo(Date fechaIngreso,
			int dia) {
		// Replaces only the day of month, keeping year, month and time. The default Calendar is
		// lenient, so a day past the month's end rolls forward: day 30 in February lands in March,
		// which the ingreso-to-day-30 count passes through.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fechaIngreso);
		calendar.set(Calendar.DAY_OF_MONTH, dia);
		return calendar.getTime();
	}

	/**
	 * Midnight of the last day of the period month, with the day taken from
	 * FechasUtil.obtenerUltimoDiaMes. Parts after the month are ignored; a string without a hyphen
	 * or with non-numeric parts throws.
	 */
	public synchronized static Date obtenerFechaFinPeriodo(String periodo) {
		String[] periodoArray = periodo.split("-");
		int anno = Integer.parseInt(periodoArray[0]);
		int mes = Integer.parseInt(periodoArray[1]);
		int dia = FechasUtil.obtenerUltimoDiaMes(anno, mes);

		// Every field down to milliseconds is set, so none of the current time from
		// Calendar.getInstance is left in the result.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, anno);
		calendar.set(Calendar.MONTH, mes - 1);
		calendar.set(Calendar.DAY_OF_MONTH, dia);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * Like obtenerFechaFinPeriodo, except that a 31-day month ends on the 30th to match the 30-day
	 * convention; February keeps its own last day.
	 */
	public synchronized static Date obtenerFechaFinPeriodoValidacionFecha(
			String periodo) {
		String[] periodoArray = periodo.split("-");
		int anno = Integer.parseInt(periodoArray[0]);
		int mes = Integer.parseInt(periodoArray[1]);
		int dia = FechasUtil.obtenerUltimoDiaMes(anno, mes);
		if (dia == 31) {

			dia = DIA_FIN_PERIODO;
		}

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, anno);
		calendar.set(Calendar.MONTH, mes - 1);
		calendar.set(Calendar.DAY_OF_MONTH, dia);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * Midnight of day 1 of the period month, the lower edge used by the day counts and by the
	 * VSP/VCT partition checks.
	 */
	public synchronized static Date obtenerFechaInicioPeriodo(String periodo) {
		String[] periodoArray = periodo.split("-");
		int anno = Integer.parseInt(periodoArray[0]);
		int mes = Integer.parseInt(periodoArray[1]);

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, anno);
		calendar.set(Calendar.MONTH, mes - 1);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * Retorna la diferencia en días de dos fechas, tomando el día 31 como 30 y
	 * el último día de febrero como el día 30 del mes
	 * 
	 * @param fechaInicial
	 * @param fechaFinal
	 * @return
	 */
	public synchronized static int calcularDiferenciaDeFechas(
			Date fechaInicial, Date fechaFinal) {

		// Milliseconds in a day; the difference is divided by this, so any remainder under a full
		// day is dropped.
		int day = 86400000; // hours*minutes*seconds*milliseconds
		// The end date is formatted and split into year, month and day strings so its month and
		// day can be inspected.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String[] arrayFecha = format.format(fechaFinal).split("-");

		boolean ultimoDiaFebrero = false;
		int diasFebrero = 0;

		Calendar fecahInicialCal = Calendar.getInstance();
		fecahInicialCal.setTime(fechaInicial);

		// For an end on February's last day, the gap to 30 is added at the end. If
		// obtenerUltimoDiaMes gives 28, diasFebrero is 2, and the 1st to the 28th returns 27 + 2 =
		// 29, the same as the 1st to the 30th.
		if (arrayFecha[1].equalsIgnoreCase("02")) {
			int dia = FechasUtil.obtenerUltimoDiaMes(
					Integer.valueOf(arrayFecha[0]),
					Integer.valueOf(arrayFecha[1]));
			if (Integer.valueOf(arrayFecha[2]) == dia) {
				ultimoDiaFebrero = true;
				diasFebrero = 30 - dia;
			}

		} else {
			// In any other month, an end on the 31st is moved to the 30th, so the 1st to the 31st
			// gives 29.
			if (Integer.valueOf(arrayFecha[2]) > 30) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(fechaFinal);
				cal.set(Calendar.DAY_OF_MONTH, 30);
				fechaFinal = cal.getTime();
			}
		}

		// A start on the 31st is moved to the 30th as well; a start on February's last day gets no
		// adjustment.
		if (fecahInicialCal.get(Calendar.DAY_OF_MONTH) > 30) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(fechaInicial);
			cal.set(Calendar.DAY_OF_MONTH, 30);
			fechaInicial = cal.getTime();
		}

		long t1 = fechaInicial.getTime();
		long t2 = fechaFinal.getTime();

		// Integer division truncates toward zero, and an end before the start gives a negative
		// count.
		long diasDiferencia = (t2 - t1) / day;

		if (ultimoDiaFebrero) {
			return (int) diasDiferencia + diasFebrero;
		} else {
			return (int) diasDiferencia;
		}
	}

	/**
	 * Valida si la fecha recibida es del dia recibido
	 * 
	 * @param dia
	 * @param fecha
	 * @return
	 */
	public synchronized static boolean esElDiaDeLaFecha(int dia, Date fecha) {
		// Compares only the day of month, read in the default time zone, and ignores month and
		// year.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fecha);
		int diaDeFecha = calendar.get(Calendar.DAY_OF_MONTH);
		if (dia == diaDeFecha) {
			return true;
		}
		return false;
	}

	/**
	 * Counts the IRL days that lie wholly inside the window from the ingreso (or period start) to
	 * the retiro (or period end). There is no subtraction, cap or minimum here, and null novedades
	 * give 0.
	 */
	public static final int calcularDiasIrl(NovedadesTO novedades,
			String periodoPago) {
		int dias = 0;

		if (novedades != null) {

			boolean isFechaIngreso = false;
			boolean isFechaRetiro = false;

			if (novedades.isRet()) {
				isFechaRetiro = true;
			}

			if (novedades.isIng()) {
				isFechaIngreso = true;
			}

			Date fechaInicioPeriodo = obtenerFechaInicioPeriodo(periodoPago);
			Date fechaFinPeriodo = obtenerFechaFinPeriodo(periodoPago);

			Date fechaIngreso = isFechaIngreso ? novedades.getFechaIng()
					: fechaInicioPeriodo;
			Date fechaFinal = isFechaRetiro ? novedades.getFechaRet()
					: fechaFinPeriodo;

			dias = diasDeNovedadesEntreFechasEspecificas(fechaIngreso,
					fechaFinal, ENovedad.IRL, novedades);

		}
		return dias;

	}

	/*
	 * Valida particiones de linea
	 */
	public synchronized static String validarParticionLineas(
			ENovedad tipoNovedad, NovedadesTO novedades, String periodo,
			ConcurrentHashMap<String, Integer> empleadosDobleLinea,
			String tipoIde, String numIde,
			ConcurrentHashMap<String, Integer> empleadosNuevos,
			LineaRegistroTipo2 linea) {
		// Returns the first partition rule the line breaks, or "". The rules cover VCT or VSP next
		// to other novedades on the LineaRegistroTipo2 line, VAC with SLN or IGE, IGE with SLN,
		// VAC, LMA or VCT, and a VSP dated after the period start for a worker with no ING or RET
		// who is in neither map.
		Date fechaInicioPeriodo = obtenerFechaInicioPeriodo(periodo);
		obtenerFechaFinPeriodoValidacionFecha(periodo);

		// The key is tipoIde followed by numIde, and a null tipoIde becomes "null"; both maps have
		// to be keyed the same way for the lookups below to match.
		String llave = new StringBuilder(String.valueOf(tipoIde)).append(numIde)
				.toString();

		String error = "";

		// The messages are built up front, even when no rule fires.
		String mensajeParticionUno = new StringBuilder(
				"La novedad "
						+ tipoNovedad
						+ " solo puede ir con las novedades de ING, RET y VST en una misma linea, si va acompañado de otras novedades debe hacer particion de lineas ")
				.toString();
		String mensajeParticionDos = new StringBuilder("Si la novedad "
				+ tipoNovedad + " es menor a 30 dias debe hacer particion de lineas")
				.toString();
		if (novedades != null) {

			// The rules are tested in order and the first match returns, so reordering them
			// changes which message a line with several problems receives.
			if (linea.isVct() && tipoNovedad.equals(ENovedad.VCT)
					&& (linea.isSLN() || linea.isVac() || linea.isLma()
							|| linea.isIge() || linea.getIrp() > 0
							|| linea.isVsp())) {
				error = mensajeParticionUno;
				return error;
			} else if (novedades.isVsp() && tipoNovedad.equals(ENovedad.VSP)
					&& (linea.isSLN() || linea.isVac() || linea.isLma()
							|| linea.isIge() || linea.getIrp() > 0 || linea
								.isVct())) {
				error = mensajeParticionUno;
				return error;
			} else if (novedades.isVac() && tipoNovedad.equals(ENovedad.VAC)
					&& (novedades.isSln() || novedades.isIge())) {
				error = new StringBuilder(
						"La novedad "
								+ tipoNovedad
								+ " solo puede ir con las novedades de ING, RET, LMA, IRL y VST en una misma linea, si va acompañado de otras novedades debe hacer particion de lineas ")
						.toString();
				return error;
			} else if (novedades.isIge() && tipoNovedad.equals(ENovedad.IGE)
					&& (novedades.isSln() || novedades.isVac()
							|| novedades.isLma() || novedades.isVct())) {
				error = mensajeParticionUno;
				return error;
			} else if (!empleadosDobleLinea.containsKey(llave)
					&& (empleadosNuevos == null || !empleadosNuevos
							.containsKey(llave)) && !novedades.isIng()
					&& !novedades.isRet() && novedades.isVsp()
					&& tipoNovedad.equals(ENovedad.VSP)
					&& novedades.getFechaVsp().compareTo(fechaInicioPeriodo) > 0) {
				// empleadosDobleLinea must not be null, while a null empleadosNuevos counts as not
				// holding the key. A VSP on the 15th falls after the period start and asks for a
				// line partition; getFechaVsp must be non-null when this test is reached.
				error = mensajeParticionDos;
				return error;

			}

		}
		return error;

	}

	/**
	 * Variant that reads only the NovedadesTO flags. VCT may not share a line with SLN, VAC, LMA,
	 * IGE, IRL or VSP. VAC may not share one with SLN, IGE, VST, VSP, LMA or IRL, and SLN, IRL and
	 * LMA reject VST or VSP. IGE rejects SLN, VAC, LMA, VCT, VST or VSP. A VCT starting after day
	 * 1 or ending before the period end needs its own line.
	 */
	public synchronized static String validarParticionLineas(
			ENovedad tipoNovedad, NovedadesTO novedades, String periodo,
			ConcurrentHashMap<String, Integer> empleadosDobleLinea,
			String tipoIde, String numIde,
			ConcurrentHashMap<String, Integer> empleadosNuevos,
			Character correccion) {
		// The period end reads a 31st as the 30th, so a VCT ending on the 30th of a 31-day month
		// still covers the whole period.
		Date fechaInicioPeriodo = obtenerFechaInicioPeriodo(periodo);
		Date fechaFinPeriodo = obtenerFechaFinPeriodoValidacionFecha(periodo);

		String llave = new StringBuilder(String.valueOf(tipoIde)).append(numIde)
				.toString();

		String error = "";

		String mensajeParticionUno = new StringBuilder(
				"La novedad "
						+ tipoNovedad
						+ " solo puede ir con las novedades de ING, RET en una misma linea, si va acompañado de otras novedades debe hacer particion de lineas ")
				.toString();
		String mensajeParticionDos = new StringBuilder("Si la novedad "
				+ tipoNovedad + " es menor a 30 dias debe hacer particion de lineas")
				.toString();
		// correccion is unboxed for the comparison; when it is 'A', no rule runs and "" is
		// returned.
		if (novedades != null && correccion != "A".charAt(0)) {

			if (novedades.isVct() && tipoNovedad.equals(ENovedad.VCT)
					&& (novedades.isSln() || novedades.isVac()
							|| novedades.isLma() || novedades.isIge()
							|| novedades.isIrl() || novedades.isVsp())) {
				error = mensajeParticionUno;
				return error;
			} else if (novedades.isVac() && tipoNovedad.equals(ENovedad.VAC)
					&& (novedades.isSln() || novedades.isIge()
							|| novedades.isVst() || novedades.isVsp()
							|| novedades.isLma() || novedades.isIrl())) {
				error = new StringBuilder(
						"La novedad "
								+ tipoNovedad
								+ " solo puede ir con las novedades de ING, RET en una misma linea, si va acompañado de otras novedades debe hacer particion de lineas ")
						.toString();
				return error;
			} else if (novedades.isSln() && tipoNovedad.equals(ENovedad.SLN)
					&& (novedades.isVst() || novedades.isVsp())) {
				// SLN, IRL and LMA each reject VST or VSP on the same line, with the same wording
				// apart from the kind.
				error = new StringBuilder("La novedad "
						+ tipoNovedad
						+ " no puede reportar una novedad VST o VSP en la misma linea ")
						.toString();
				return error;
			} else if (novedades.isIrl() && tipoNovedad.equals(ENovedad.IRL)
					&& (novedades.isVst() || novedades.isVsp())) {
				error = new StringBuilder("La novedad "
						+ tipoNovedad
						+ " no puede reportar una novedad VST o VSP en la misma linea ")
						.toString();
				return error;
			} else if (novedades.isLma() && tipoNovedad.equals(ENovedad.LMA)
					&& (novedades.isVst() || novedades.isVsp())) {
				error = new StringBuilder("La novedad "
						+ tipoNovedad
						+ " no puede reportar una novedad VST o VSP en la misma linea ")
						.toString();
				return error;

			} else if (novedades.isIge() && tipoNovedad.equals(ENovedad.IGE)
					&& (novedades.isSln() || novedades.isVac()
							|| novedades.isLma() || novedades.isVct()
							|| novedades.isVst() || novedades.isVsp())) {
				error = mensajeParticionUno;
				return error;
			} else if (!empleadosDobleLinea.containsKey(llave)
					&& (empleadosNuevos == null || !empleadosNuevos
							.containsKey(llave)) && !novedades.isIng()
					&& !novedades.isRet() && novedades.getFechaInicioVct() != null && novedades.isVct()
					&& tipoNovedad.equals(ENovedad.VCT)
					&& (novedades.getFechaInicioVct().compareTo(
							fechaInicioPeriodo) > 0||novedades.getFechaFinVct() != null 
							&&novedades.getFechaFinVct().compareTo(fechaFinPeriodo) < 0)) {
				// A VCT from the 1st to the 20th ends before the period end, so for a worker in
				// neither map and without ING or RET it must go on its own line. A VCT without an
				// end date fails only on a late start.
				error = mensajeParticionDos;
				return error;

			}

		}
		return error;

	}

	/**
	 * Se valida que el cruce de fechas de la novedad
	 * 
	 * @param tipoNovedad
	 * @param fechaInicio
	 * @param fechaFin
	 * @param novedades
	 * @param opcion
	 * @return
	 */
	public synchronized static String validarCruceFechasNovedades(
			ENovedad tipoNovedad, Date fechaInicio, Date fechaFin,
			NovedadesTO novedades, int opcion) {

		// There is nothing to compare when the novedad has neither date.
		if (fechaInicio == null && fechaFin == null) {
			return "";
		}

		String error = "";
		boolean tieneIngMayorRet = false;

		if (novedades != null) {

			// Set when the retiro precedes the ingreso on this line; validarCruce then stops
			// flagging a retiro that comes before another novedad.
			if (novedades.isIng() && novedades.isRet()
					&& novedades.getFechaRet().compareTo(novedades.getFechaIng()) < 0) {
				tieneIngMayorRet = true;
			}

			// A start after the end is reported before any cross check.
			if (fechaFin != null && fechaInicio != null
					&& fechaInicio.compareTo(fechaFin) > 0) {
				error = new StringBuilder(
						"La fecha Inicio de la novedad " + tipoNovedad.getValor()
								+ " no puede ser mayor a la fecha fin ")
						.toString();
				return error;
			}

			// Each other kind on the line is checked in a fixed order (IGE, ING, IRL, LMA, RET,
			// SLN, VAC, VCT, VSP), skipping the kind being validated, and the first message
			// returns. Every call passes mismaLinea as true, and the single-date kinds ING, RET
			// and VSP pass a null end.
			if (novedades.isIge()
					&& !tipoNovedad.getValor().equals(ENovedad.IGE.getValor())) {
				error = validarCruce(tipoNovedad.getValor(), fechaInicio,
						fechaFin, ENovedad.IGE.getValor(),
						novedades.getFechaInicioIge(), novedades.getFechaFinIge(),
						tieneIngMayorRet, true, opcion);
				if (!error.equals("")) {
					return error;
				}
			}

			if (novedades.isIng()
					&& !tipoNovedad.getValor().equals(ENovedad.ING.getValor())) {
				// error is still "" here, because any earlier message has already returned, so +=
				// works as a plain assignment.
				error += validarCruce(tipoNovedad.getValor(), fechaInicio,
						fechaFin, ENovedad.ING.getValor(), novedades.getFechaIng(),
						null, tieneIngMayorRet, true, opcion);
				if (!error.equals("")) {
					return error;
				}
			}

			if (novedades.isIrl()
					&& !tipoNovedad.getValor().equals(ENovedad.IRL.getValor())) {
				error += validarCruce(tipoNovedad.getValor(), fechaInicio,
						fechaFin, ENovedad.IRL.getValor(),
						novedades.getFechaInicioIrl(), novedades.getFechaFinIrl(),
						tieneIngMayorRet, true, opcion);
				if (!error.equals("")) {
					return error;
				}
			}

			if (novedades.isLma()
					&& !tipoNovedad.getValor().equals(ENovedad.LMA.getValor())) {
				error += validarCruce(tipoNovedad.getValor(), fechaInicio,
						fechaFin, ENovedad.LMA.getValor(),
						novedades.getFechaInicioLma(), novedades.getFechaFinLma(),
						tieneIngMayorRet, true, opcion);
				if (!error.equals("")) {
					return error;
				}
			}

			if (novedades.isRet()
					&& !tipoNovedad.getValor().equals(ENovedad.RET.getValor())) {
				error += validarCruce(tipoNovedad.getValor(), fechaInicio,
						fechaFin, ENovedad.RET.getValor(), novedades.getFechaRet(),
						null, tieneIngMayorRet, true, opcion);
				if (!error.equals("")) {
					return error;
				}
			}

			if (novedades.isSln()
					&& !tipoNovedad.getValor().equals(ENovedad.SLN.getValor())) {
				error += validarCruce(tipoNovedad.getValor(), fechaInicio,
						fechaFin, ENovedad.SLN.getValor(),
						novedades.getFechaInicioSln(), novedades.getFechaFinSln(),
						tieneIngMayorRet, true, opcion);
				if (!error.equals("")) {
					return error;
				}

			}

			if (novedades.isVac()
					&& !tipoNovedad.getValor().equals(ENovedad.VAC.getValor())) {
				error += validarCruce(tipoNovedad.getValor(), fechaInicio,
						fechaFin, ENovedad.VAC.getValor(),
						novedades.getFechaInicioVac(), novedades.getFechaFinVac(),
						tieneIngMayorRet, true, opcion);
				if (!error.equals("")) {
					return error;
				}

			}

			if (novedades.isVct()
					&& !tipoNovedad.getValor().equals(ENovedad.VCT.getValor())) {
				error += validarCruce(tipoNovedad.getValor(), fechaInicio,
						fechaFin, ENovedad.VCT.getValor(),
						novedades.getFechaInicioVct(), novedades.getFechaFinVct(),
						tieneIngMayorRet, true, opcion);
				if (!error.equals("")) {
					return error;
				}

			}

			if (novedades.isVsp()
					&& !tipoNovedad.getValor().equals(ENovedad.VSP.getValor())) {
				error += validarCruce(tipoNovedad.getValor(), fechaInicio,
						fechaFin, ENovedad.VSP.getValor(), novedades.getFechaVsp(),
						null, tieneIngMayorRet, true, opcion);
				if (!error.equals("")) {
					return error;
				}

			}

		}
		// Null novedades also come back as "".
		return error;
	}

	/**
	 * 
	 * @param tipoNovValidar
	 * @param fechaInicioNovValidar
	 * @param fechaFinNovValidar
	 * @param tipoOtraNov
	 * @param fechaInicioOtraNov
	 * @param fechaFinOtraNov
	 * @param tieneIngMayorRet
	 * @return
	 */
	private synchronized static String validarCruce(String tipoNovValidar,
			Date fechaInicioNovValidar, Date fechaFinNovValidar,
			String tipoOtraNov, Date fechaInicioOtraNov, Date fechaFinOtraNov,
			boolean tieneIngMayorRet, boolean mismaLinea, int opcion) {
		// Classifies how the two ranges relate; the meaning of each code is set in cruceFechas.
		int cruce = cruceFechas(fechaInicioNovValidar, fechaFinNovValidar,
				fechaInicioOtraNov, fechaFinOtraNov, tipoOtraNov);

		String error = "";

		// The same-line rules form an if-else chain in which the first branch matching the two
		// kinds decides; one VAC/LMA rule afterwards can overwrite the result.
		if (mismaLinea) {

			if (tipoNovValidar.equals(ENovedad.ING.getValor())
					&& !tipoOtraNov.equals(ENovedad.ING.getValor())) {
				// ING checked against another kind: code 1 (the ingreso comes after the other
				// novedad) fails unless the other is RET, and code 3 is an overlap.
				if (cruce == 1 && !tipoOtraNov.equals(ENovedad.RET.getValor())) {// La
																					// fecha
																					// Inicio
																					// de
																					// la
																					// novedad
																					// no
																					// puede
																					// ser
																					// mayor
																					// a
																					// la
																					// fecha
																					// inicio
																					// de
																					// la
																					// novedad
																					// X
					error = new StringBuilder("Las fechas de la novedad "
							+ tipoNovValidar
							+ " no pueden ser mayor a la fecha de la novedad "
							+ tipoOtraNov).toString();
				} else if (cruce == 3) {
					error = new StringBuilder("Las fechas de la novedad "
							+ tipoNovValidar
							+ " se cruzan con las fechas de la novedad "
							+ tipoOtraNov).toString();

				}
			} else if (!tipoNovValidar.equals(ENovedad.ING.getValor())
					&& !tipoNovValidar.equals(ENovedad.RET.getValor())
					&& !tipoNovValidar.equals(ENovedad.SLN.getValor())
					&& !tipoNovValidar.equals(ENovedad.IGE.getValor())
					&& !tipoNovValidar.equals(ENovedad.VCT.getValor())
					&& !tipoNovValidar.equals(ENovedad.VSP.getValor())
					&& !tipoNovValidar.equals(ENovedad.IRL.getValor())
					&& tipoOtraNov.equals(ENovedad.ING.getValor())) {

				// Kinds outside the seven listed, such as LMA or VAC, get a message against an ING
				// for code 2 or code 3.
				if (cruce == 2) {
					// La fecha de la novedad no puede ser menor a la fecha del
					// ingreso
					error = new StringBuilder("Las fechas de la novedad "
							+ tipoNovValidar
							+ " no pueden ser menor a la fecha de la novedad "
							+ tipoOtraNov).toString();
				} else if (cruce == 3) {
					error = new StringBuilder("Las fechas de la novedad "
							+ tipoNovValidar
							+ " se cruzan con las fechas de la novedad "
							+ tipoOtraNov).toString();
				}

			} else if (tipoNovValidar.equals(ENovedad.RET.getValor())
					&& !tipoOtraNov.equals(ENovedad.RET.getValor())
					&& !tipoOtraNov.equals(ENovedad.ING.getValor())) {
				// A retiro before another kind (code 2) is an error unless tieneIngMayorRet shows
				// an ingreso after the retiro; code 3 is an overlap.
				if (cruce == 2 && !tieneIngMayorRet) {
					// La fecha de la novedad no puede ser menor a la fecha
					// inicio de la novedad X y no hay una novedad de ingreso
					// mayor a su retiro
					error = new StringBuilder("Las fechas de la novedad "
							+ tipoNovValidar
							+ " no pueden ser menor a la fecha de la novedad "
							+ tipoOtraNov).toString();
				} else if (cruce == 3) {
					error = new StringBuilder("Las fechas de la novedad "
							+ tipoNovValidar
							+ " se cruzan con las fechas de la novedad "
							+ tipoOtraNov).toString();
				}

			} else if (!tipoNovValidar.equals(ENovedad.RET.getValor())
					&& !tipoNovValidar.equals(ENovedad.ING.getValor())
					&& !tipoNovValidar.equals(ENovedad.SLN.getValor())
					&& !tipoNovValidar.equals(ENovedad.IGE.getValor())
					&& !tipoNovValidar.equals(ENovedad.VCT.getValor())
					&& !tipoNovValidar.equals(ENovedad.VSP.getValor())
					&& !tipoNovValidar.equals(ENovedad.IRL.getValor())
					&& tipoOtraNov.equals(ENovedad.RET.getValor())) {

				// Kinds outside the seven listed fail against a RET with code 1, when they come
				// after it, and with code 3.
				if (cruce == 1) {
					// La fecha Inicio de la novedad no puede ser mayor a la
					// fecha inicio de la novedad X
					error = new StringBuilder("Las fechas de la novedad "
							+ tipoNovValidar
							+ " no pueden ser mayor a la fecha de la novedad "
							+ tipoOtraNov).toString();
				} else if (cruce == 3) {
					error = new StringBuilder("Las fechas de la novedad "
							+ tipoNovValidar
							+ " se cruzan con las fechas de la novedad "
							+ tipoOtraNov).toString();
				}

			} else if (opcion == 1 && tipoNovValidar.equals(ENovedad.RET.getValor())
					&& tipoOtraNov.equals(ENovedad.ING.getValor())) {
				if (cruce == 2 && opcion == 2 && mismaLinea) {
					error = "La fecha de la novedad RET es menor a la fecha de la novedad ING, por lo tanto debe hacer particion de lineas ";
				}
			} else if (opcion == 1 && (tipoNovValidar.equals(ENovedad.SLN.getValor())
							|| tipoNovValidar.equals(ENovedad.IGE.getValor())
							|| tipoNovValidar.equals(ENovedad.VCT.getValor()) || tipoNovValidar
								.equals(ENovedad.VSP.getValor()))
					&& tipoOtraNov.equals(ENovedad.ING.getValor())) {
				// With opcion 1, SLN, IGE, VCT or VSP may share a line with ING only when they
				// start on the ingreso date, which cruceFechas reports as 5.
				if (cruce != 5) {
					error = new StringBuilder("La novedad " + tipoNovValidar
							+ " y la novedad " + tipoOtraNov
							+ " solo pueden ir en la misma linea si la fecha de la novedad "
							+ tipoOtraNov + " es igual a la fecha inicio de la novedad "
							+ tipoNovValidar).toString();
				}
			} else if (opcion == 1 && (tipoNovValidar.equals(ENovedad.SLN.getValor())
							|| tipoNovValidar.equals(ENovedad.IGE.getValor()) || tipoNovValidar
								.equals(ENovedad.VCT.getValor()))
					&& tipoOtraNov.equals(ENovedad.RET.getValor())) {
				// With opcion 1, SLN, IGE or VCT may share a line with RET only on code 4, which
				// cruceFechas gives when their end equals the retiro date.
				if (cruce != 4) {
					if (tipoNovValidar.equals(ENovedad.VSP.getValor())) {
						if (cruce != 0) {
							error = new StringBuilder("La novedad "
									+ tipoNovValidar + " y la novedad "
									+ tipoOtraNov
									+ " solo pueden ir en la misma linea si la fecha de la novedad "
									+ tipoOtraNov + " es igual a la fecha de la novedad "
									+ tipoNovValidar).toString();
						}
					} else {
						error = new StringBuilder("La novedad "
								+ tipoNovValidar + " y la novedad " + tipoOtraNov
								+ " solo pueden ir en la misma linea si la fecha de la novedad "
								+ tipoOtraNov + " es igual a la fecha fin de la novedad "
								+ tipoNovValidar).toString();
					}
				}
			} else if (cruce == 3
					|| (cruce == 5 && !tipoOtraNov.equals(ENovedad.ING.getValor()))
					|| (cruce == 4 && !tipoOtraNov.equals(ENovedad.RET.getValor()))) {
				// Fallback for the remaining pairs: an overlap (3), a shared start with a non-ING
				// (5) or a touching edge with a non-RET (4) gives the overlap message. The
				// exceptions are an other kind of VSP, and a validated VSP with opcion 2.
				if (!tipoNovValidar.equals(ENovedad.VSP.getValor()) || opcion != 2) {
					if (!tipoOtraNov.equals(ENovedad.VSP.getValor())) {
						error = new StringBuilder("Las fechas de la novedad "
								+ tipoNovValidar
								+ " se cruzan con las fechas de la novedad "
								+ tipoOtraNov).toString();
					}
				}
			}

			// Runs after the chain and overwrites its result: with opcion 2, a VAC that starts
			// after a same-line LMA starts counts as an overlap. fechaInicioOtraNov must be
			// non-null here.
			if (opcion == 2 && tipoNovValidar.equals(ENovedad.VAC.getValor())
					&& tipoOtraNov.equals(ENovedad.LMA.getValor())
					&& fechaInicioNovValidar.compareTo(fechaInicioOtraNov) > 0) {
				error = new StringBuilder("Las fechas de la novedad "
						+ tipoNovValidar
						+ " se cruzan con las fechas de la novedad "
						+ tipoOtraNov).toString();
			}
		} else {// diferente linea

			// On different lines, the overlap codes are tested first. Then come ING after another
			// kind (code 1, except against RET), a retiro before another kind (code 2) and another
			// kind starting after a retiro (code 6); tieneIngMayorRet excuses the last two.
			if (cruce == 3 || (cruce == 5 && !tipoOtraNov.equals(ENovedad.ING.getValor()))
					|| (cruce == 4 && !tipoOtraNov.equals(ENovedad.RET.getValor()))) {
				error = new StringBuilder("Las fechas de la novedad "
						+ tipoNovValidar
						+ " se cruzan con las fechas de la novedad "
						+ tipoOtraNov).toString();
			} else if (tipoNovValidar.equals(ENovedad.ING.getValor())
					&& !tipoOtraNov.equals(ENovedad.ING.getValor())) {
				if (cruce == 1 && !tipoOtraNov.equals(ENovedad.RET.getValor())) {// La
																					// fecha
																					// Inicio
																					// de
																					// la
																					// novedad
																					// no
																					// puede
																					// ser
																					// mayor
																					// a
																					// la
																					// fecha
																					// inicio
																					// de
																					// la
																					// novedad
																					// X
					error = new StringBuilder("Las fechas de la novedad "
							+ tipoNovValidar
							+ " no pueden ser mayor a la fecha de la novedad "
							+ tipoOtraNov).toString();
				}
			} else if (tipoNovValidar.equals(ENovedad.RET.getValor())
					&& !tipoOtraNov.equals(ENovedad.RET.getValor())
					&& !tipoOtraNov.equals(ENovedad.ING.getValor())) {
				if (cruce == 2 && !tieneIngMayorRet) {
					// La fecha de la novedad no puede ser menor a la fecha
					// inicio de la novedad X y no hay una novedad de ingreso
					// mayor a su retiro
					error = new StringBuilder("Las fechas de la novedad "
							+ tipoNovValidar
							+ " no pueden ser menor a la fecha de la novedad "
							+ tipoOtraNov).toString();
				}
			} else if (tipoOtraNov.equals(ENovedad.RET.getValor())
					&& !tipoNovValidar.equals(ENovedad.RET.getValor())) {
				if (cruce == 6 && !tieneIngMayorRet) {
					// This message swaps the two kinds and names RET first.
					error = new StringBuilder("Las fechas de la novedad "
							+ tipoOtraNov
							+ " no pueden ser menor a la fecha de la novedad "
							+ tipoNovValidar).toString();
				}
			}

		}

		return error;
	}

	/**
	 * Verifica el cruce de las fechas de las novedades
	 * 
	 * @param fechaInicioNovValidar
	 * @param fechaFinNovValidar
	 * @param fechaInicioOtraNov
	 * @param fechaFinOtraNov
	 * @param novedad
	 * @return
	 */
	private synchronized static int cruceFechas(Date fechaInicioNovValidar,
			Date fechaFinNovValidar, Date fechaInicioOtraNov,
			Date fechaFinOtraNov, String novedad) {
		// Returns a code, and the first matching test wins. 0: no relation found. 1: the validated
		// novedad starts after the other ends, or after it when both are single dates. 2: it
		// starts before the other and before its end, or before it when both are single dates. 3:
		// overlap. 4: edges touch. 5: same start as an ING. 6: a single-date other lies before a
		// ranged validated novedad.
		int valorRetorno = 0;
		// El llamador debe dar fechaInicioNovValidar. Una novedad sin fechas (VST) no se cruza con
		// ninguna.
		if (fechaInicioOtraNov == null) {
			valorRetorno = 0;
		} else if (fechaFinOtraNov != null
				&& fechaInicioNovValidar.compareTo(fechaFinOtraNov) == 0) {
			// A validated start on the other novedad's end day counts as touching.
			valorRetorno = 4;
		} else if (fechaFinNovValidar != null
				&& fechaFinNovValidar.compareTo(fechaInicioOtraNov) == 0
				&& novedad.equals(ENovedad.RET.getValor())) {
			valorRetorno = 4;
		} else if (fechaInicioNovValidar.compareTo(fechaInicioOtraNov) == 0
				&& novedad.equals(ENovedad.ING.getValor())) {
			// Starting on the ingreso date gives code 5, which same-line SLN, IGE, VCT and VSP
			// need.
			valorRetorno = 5;
		} else if (fechaFinNovValidar != null
				&& fechaInicioNovValidar.compareTo(fechaInicioOtraNov) == 0) {
			// La fecha inicio de la novedad no puede ser igual a la fecha inicio
			// de la otra novedad
			valorRetorno = 3;
		} else if ((fechaInicioNovValidar.compareTo(fechaInicioOtraNov) > 0 && fechaFinOtraNov != null
				&& fechaInicioNovValidar.compareTo(fechaFinOtraNov) < 0)
				|| (fechaFinNovValidar != null && fechaFinOtraNov != null
						&& fechaFinNovValidar.compareTo(fechaInicioOtraNov) > 0 && fechaFinNovValidar
							.compareTo(fechaFinOtraNov) < 0)) {
			// Partial overlap: the validated start lies strictly inside the other range, or the
			// validated end does. IGE from the 10th to the 20th against VAC from the 15th to the
			// 25th has its end of 20 between 15 and 25, giving 3.
			valorRetorno = 3;
		} else if (fechaInicioNovValidar.compareTo(fechaInicioOtraNov) > 0
				&& ((fechaFinOtraNov != null && fechaInicioNovValidar
						.compareTo(fechaFinOtraNov) > 0) || fechaFinNovValidar == null
						&& fechaFinOtraNov == null)) {
			// A validated ING on the 20th against IGE from the 5th to the 10th is after both 5 and
			// 10, giving 1.
			valorRetorno = 1;
		} else if (fechaInicioNovValidar.compareTo(fechaInicioOtraNov) < 0
				&& ((fechaFinOtraNov != null && fechaInicioNovValidar
						.compareTo(fechaFinOtraNov) < 0) || fechaFinNovValidar == null
						&& fechaFinOtraNov == null)) {
			// A validated ING on the 10th against VAC from the 15th to the 20th is before both 15
			// and 20, giving 2.
			valorRetorno = 2;
		} else if ((fechaFinNovValidar != null && fechaFinNovValidar.compareTo(fechaInicioOtraNov) == 0)
				|| ((fechaFinNovValidar != null && fechaFinOtraNov != null && fechaFinNovValidar
						.compareTo(fechaFinOtraNov) == 0))) {
			// An end that meets the other's start or end exactly counts as an overlap.
			valorRetorno = 3;
		} else if (fechaFinOtraNov == null
				&& fechaFinNovValidar != null
				&& fechaInicioOtraNov.compareTo(fechaInicioNovValidar) > 0
				&& fechaInicioOtraNov.compareTo(fechaFinNovValidar) < 0) {
			// A single-date other novedad falling strictly inside the validated range.
			valorRetorno = 3;
		} else if (fechaFinOtraNov == null && fechaFinNovValidar != null
				&& fechaInicioOtraNov.compareTo(fechaInicioNovValidar) < 0) {
			// A single-date other novedad before the validated start: SLN from the 10th to the
			// 20th against a RET on the 5th gives 6.
			valorRetorno = 6;
		}
		return valorRetorno;
	}

	/**
	 * Checks a novedad against the same kind on another line. It reports when the other starts
	 * inside the validated range (both ends set), when both are single-date (both ends null,
	 * whatever the dates), or when the starts are equal; otherwise it returns "". SLN from the
	 * 10th to the 20th against another SLN from the 15th to the 18th fails, since 15 lies within
	 * 10 to 20.
	 */
	private synchronized static String validarMismasFechas(String tipoNovValidar,
			Date fechaInicioNovValidar, Date fechaFinNovValidar,
			Date fechaInicioOtraNov, Date fechaFinOtraNov) {
		String error = new StringBuilder("La fechas de la novedad "
				+ tipoNovValidar
				+ " son las mismas de otra linea o se cruzan entre ellas")
				.toString();

		if (fechaFinOtraNov != null
				&& fechaFinNovValidar != null
				&& fechaInicioOtraNov.compareTo(fechaInicioNovValidar) >= 0
				&& fechaInicioOtraNov.compareTo(fechaFinNovValidar) <= 0) {
			return error;
		} else if ((fechaFinOtraNov == null && fechaFinNovValidar == null)
				|| (fechaInicioOtraNov != null
						&& fechaInicioNovValidar != null && fechaInicioOtraNov
						.compareTo(fechaInicioNovValidar) == 0)) {
			return error;
		}else if(tipoNovValidar.equalsIgnoreCase("VST")
				&&fechaInicioNovValidar.compareTo(fechaInicioNovValidar)==0){
			return error;
		}
		error = "";
		return error;
	}

	/**
	 * True when either date lies outside the period month, from midnight of day 1 to midnight of
	 * its last day. The comparisons use full timestamps, so a date carrying a time of day on the
	 * last day counts as outside.
	 */
	public synchronized static boolean esFechaNovedadFueraPeriodo(
			Date fechaInicioNov, Date fechaFinNov, ENovedad novedad,
			String periodo) {
		boolean error = false;

		Date fechaInicioPeriodo = obtenerFechaInicioPeriodo(periodo);
		Date fechaFinPeriodo = obtenerFechaFinPeriodo(periodo);
		// An end on the 31st is read as the 30th before the comparison.
		fechaFinNov = modificarUltimoDiaFecha(fechaFinNov);

		// Each before/after test is paired with a != 0 test, so a date equal to either edge
		// passes.
		if ((fechaInicioNov.before(fechaInicioPeriodo) && fechaInicioNov
				.compareTo(fechaInicioPeriodo) != 0)
				|| (fechaInicioNov.after(fechaFinPeriodo) && fechaInicioNov
						.compareTo(fechaFinPeriodo) != 0)
				|| (fechaFinNov.before(fechaInicioPeriodo) && fechaFinNov
						.compareTo(fechaInicioPeriodo) != 0)
				|| (fechaFinNov.after(fechaFinPeriodo) && fechaFinNov
						.compareTo(fechaFinPeriodo) != 0)) {

			error = true;
		}
		return error;
	}

	/**
	 * Same edge check as the overload above, for a single start date.
	 */
	public synchronized static boolean esFechaNovedadFueraPeriodo(
			Date fechaInicioNov, ENovedad novedad, String periodo) {
		boolean error = false;

		Date fechaInicioPeriodo = obtenerFechaInicioPeriodo(periodo);
		Date fechaFinPeriodo = obtenerFechaFinPeriodo(periodo);

		if ((fechaInicioNov.before(fechaInicioPeriodo) && fechaInicioNov
				.compareTo(fechaInicioPeriodo) != 0)
				|| (fechaInicioNov.after(fechaFinPeriodo) && fechaInicioNov
						.compareTo(fechaFinPeriodo) != 0)) {

			error = true;
		}
		return error;
	}
	
	/**
	 * Compares the first seven characters of periodoNov with periodo, ignoring case; a periodoNov
	 * shorter than seven characters throws StringIndexOutOfBoundsException.
	 */
	public synchronized static boolean esFechaNovedadFueraPeriodo980(
			String periodoNov, ENovedad novedad, String periodo) {
		boolean error = false;

		if (!periodoNov.substring(0, 7).equalsIgnoreCase(periodo))
			error = true;
		return error;
	}
	/**
	 * Parses both strings with FechasUtils.convertStringToDate and returns true only when the
	 * start is strictly after the end; equal dates pass.
	 */
	public synchronized static boolean esFechaPosterior980(
			String FechaIni, ENovedad novedad, String FechaFin) {
		boolean error = false;
		Date FechaIni2= FechasUtils.convertStringToDate(FechaIni);
		Date FechaFin2= FechasUtils.convertStringToDate(FechaFin);
		if (FechaIni2.after(FechaFin2))
			error = true;
		return error;
	}

	/**
	 * Se valida que el cruce de fechas de la novedad
	 * 
	 * @param tipoNovedad
	 * @param secuencia
	 * @param fechaInicio
	 * @param fechaFin
	 * @param lstNovedades
	 * @param opcion
	 * @return
	 */
	public synchronized static String validarCruceFechasNovedades(
			ENovedad tipoNovedad, int secuencia, Date fechaInicio,
			Date fechaFin, List<NovedadesTO> lstNovedades, int opcion) {

		String error = "";
		boolean tieneIngMayorRet = false;
		// An end on the 31st is read as the 30th for every comparison below.
		fechaFin = modificarUltimoDiaFecha(fechaFin);

		NovedadesTO novAnt = null;
		// First pass: derives tieneIngMayorRet across all lines. A null or empty list returns ""
		// at once.
		if (lstNovedades != null && lstNovedades.size() > 0) {
			for (NovedadesTO novedades : lstNovedades) {

				if (novedades.isIng() && novedades.isRet()
						&& novedades.getFechaRet().compareTo(novedades.getFechaIng()) < 0) {
					tieneIngMayorRet = true;
				}

				// Validating a RET dated before an ingreso in the list also sets the flag.
				if (novedades.isIng() && tipoNovedad.equals(ENovedad.RET)
						&& fechaInicio.compareTo(novedades.getFechaIng()) < 0) {
					tieneIngMayorRet = true;
				}

				// novedad anterior para saber si hay un ingreso o retiro antes
				if (novAnt == null) {
					// The first line only seeds novAnt; the pair checks start from the second
					// line.
					novAnt = novedades;
					continue;
				}

				// For adjacent lines, a later pair's outcome overwrites the flag, so it can clear
				// a flag set earlier. An ING on the 10th followed by a RET on the 5th sets it; a
				// RET on the 15th would clear it.
				if (novAnt.isIng() && novedades.isRet()) {
					if (novedades.getFechaRet().compareTo(novAnt.getFechaIng()) < 0) {
						tieneIngMayorRet = true;
					} else {
						tieneIngMayorRet = false;
					}
				}

				// A RET line followed by an ING after that retiro sets the flag; an ingreso on or
				// before the retiro clears it.
				if (novedades.isIng() && novAnt.isRet()) {
					if (novAnt.getFechaRet().compareTo(novedades.getFechaIng()) < 0) {
						tieneIngMayorRet = true;
					} else {
						tieneIngMayorRet = false;
					}
				}

				novAnt = novedades;
			}
		} else {
			return error;// si la lista de novedades es null o vacia
		}
		for (NovedadesTO novedades : lstNovedades) {
			// Second pass: each line's message is reset, and the first non-empty one returns.
			error = "";
			// Validacion por si viene un ingreso mayor a un retiro se valida
			// para enviar el error
			if (novedades.isIng() && !novedades.isRet() && tieneIngMayorRet) {
				// A line with ING but no RET is checked first while the flag is set, and any
				// crossing found there is reported with the generic message below instead of
				// validarCruce's text.
				error += validarCruce(tipoNovedad.getValor(), fechaInicio,
						fechaFin, ENovedad.ING.getValor(), novedades.getFechaIng(),
						null, tieneIngMayorRet,
						novedades.lineaContieneNovedad(tipoNovedad), opcion);
				if (!error.equals("")) {
					return "Tiene mas de un ingreso sin una novedad de Retiro, o la fecha de la novedad de retiro no es valida de acuerdo a los ingresos, por favor verifique la informacion ";
				}
			}

			// Start-after-end check. The inputs do not change per line, so it fires on the first
			// line if at all.
			if (fechaFin != null && fechaInicio != null
					&& fechaInicio.compareTo(fechaFin) > 0) {
				error = new StringBuilder(
						"La fecha Inicio de la novedad " + tipoNovedad.getValor()
								+ " no puede ser mayor a la fecha fin ")
						.toString();
				return error;
			}

			// Validacion con RET y fecha mayor a la fecha de Ingreso que
			// esta abajo en la linea, para cruzar la fecha del RET con la del
			// ingreso
			if (tipoNovedad.getValor().equals(ENovedad.RET.getValor())
					&& novedades.isIng() && novedades.getSecuencia() > secuencia) {
				// A RET validated against an ING on a later line (higher secuencia) must not be
				// dated after that ingreso.
				error = validarOrdenFechas(tipoNovedad.getValor(),
						fechaInicio, ENovedad.ING.getValor(),
						novedades.getFechaIng());
				if (!error.equals("")) {
					return error;
				}
			}

			// From here on, each kind follows one pattern. A different kind on the line goes
			// through validarCruce, with mismaLinea from lineaContieneNovedad(tipoNovedad). The
			// same kind on another line (a different secuencia) goes through validarMismasFechas.
			// The order is IGE, ING, IRL, LMA, RET, SLN, VAC, VCT, VSP, VST.
			if (novedades.isIge()
					&& !tipoNovedad.getValor().equals(ENovedad.IGE.getValor())) {
				error = validarCruce(tipoNovedad.getValor(), fechaInicio,
						fechaFin, ENovedad.IGE.getValor(),
						novedades.getFechaInicioIge(), novedades.getFechaFinIge(),
						tieneIngMayorRet, novedades.lineaContieneNovedad(tipoNovedad),
						opcion);
				if (!error.equals("")) {
					return error;
				}
			} else if (secuencia != novedades.getSecuencia() && novedades.isIge()
					&& tipoNovedad.getValor().equals(ENovedad.IGE.getValor())) {
				error = validarMismasFechas(tipoNovedad.getValor(), fechaInicio,
						fechaFin, novedades.getFechaInicioIge(),
						novedades.getFechaFinIge());
				if (!error.equals("")) {
					return error;
				}
			}

			// ING is skipped here when RET is validated, and the RET block below skips RET when
			// ING is validated.
			if (novedades.isIng()
					&& !tipoNovedad.getValor().equals(ENovedad.ING.getValor())
					&& !tipoNovedad.getValor().equals(ENovedad.RET.getValor())) {

				// error is "" at this point, because any earlier message has already returned, so
				// the builder only carries validarCruce's result.
				error = new StringBuilder(error)
						.append(validarCruce(tipoNovedad.getValor(), fechaInicio,
								fechaFin, ENovedad.ING.getValor(),
								novedades.getFechaIng(), null, tieneIngMayorRet,
								novedades.lineaContieneNovedad(tipoNovedad), opcion))
						.toString();
				if (!error.equals("")) {
					return error;
				}
			} else if (secuencia != novedades.getSecuencia() && novedades.isIng()
					&& tipoNovedad.getValor().equals(ENovedad.ING.getValor())) {
				// Single-date kinds pass null ends, so validarMismasFechas reports any two lines
				// that both carry ING.
				error = validarMismasFechas(tipoNovedad.getValor(), fechaInicio,
						null, novedades.getFechaIng(), null);
				if (!error.equals("")) {
					return error;
				}
			}

			if (novedades.isIrl()
					&& !tipoNovedad.getValor().equals(ENovedad.IRL.getValor())) {
				error += validarCruce(tipoNovedad.getValor(), fechaInicio,
						fechaFin, ENovedad.IRL.getValor(),
						novedades.getFechaInicioIrl(), novedades.getFechaFinIrl(),
						tieneIngMayorRet, novedades.lineaContieneNovedad(tipoNovedad),
						opcion);
				if (!error.equals("")) {
					return error;
				}
			} else if (secuencia != novedades.getSecuencia() && novedades.isIrl()
					&& tipoNovedad.getValor().equals(ENovedad.IRL.getValor())) {
				error = validarMismasFechas(tipoNovedad.getValor(), fechaInicio,
						fechaFin, novedades.getFechaInicioIrl(),
						novedades.getFechaFinIrl());
				if (!error.equals("")) {
					return error;
				}
			}

			if (novedades.isLma()
					&& !tipoNovedad.getValor().equals(ENovedad.LMA.getValor())) {
				error = new StringBuilder(error)
						.append(validarCruce(tipoNovedad.getValor(), fechaInicio,
								fechaFin, ENovedad.LMA.getValor(),
								novedades.getFechaInicioLma(), novedades.getFechaFinLma(),
								tieneIngMayorRet, novedades.lineaContieneNovedad(tipoNovedad),
								opcion)).toString();
				if (!error.equals("")) {
					return error;
				}
			} else if (secuencia != novedades.getSecuencia() && novedades.isLma()
					&& tipoNovedad.getValor().equals(ENovedad.LMA.getValor())) {
				error = validarMismasFechas(tipoNovedad.getValor(), fechaInicio,
						fechaFin, novedades.getFechaInicioLma(),
						novedades.getFechaFinLma());
				if (!error.equals("")) {
					return error;
				}
			}

			if (novedades.isRet()
					&& !tipoNovedad.getValor().equals(ENovedad.RET.getValor())
					&& !tipoNovedad.getValor().equals(ENovedad.ING.getValor())) {

				error = new StringBuilder(error)
						.append(validarCruce(tipoNovedad.getValor(), fechaInicio,
								fechaFin, ENovedad.RET.getValor(), novedades.getFechaRet(),
								null, tieneIngMayorRet, novedades.lineaContieneNovedad(tipoNovedad),
								opcion)).toString();
				if (!error.equals("")) {
					return error;
				}
			} else if (secuencia != novedades.getSecuencia() && novedades.isRet()
					&& tipoNovedad.getValor().equals(ENovedad.RET.getValor())) {
				error = validarMismasFechas(tipoNovedad.getValor(), fechaInicio,
						null, novedades.getFechaRet(), null);
				if (!error.equals("")) {
					return error;
				}
			}

			if (novedades.isSln()
					&& !tipoNovedad.getValor().equals(ENovedad.SLN.getValor())) {
				error = new StringBuilder(error)
						.append(validarCruce(tipoNovedad.getValor(), fechaInicio,
								fechaFin, ENovedad.SLN.getValor(),
								novedades.getFechaInicioSln(), novedades.getFechaFinSln(),
								tieneIngMayorRet, novedades.lineaContieneNovedad(tipoNovedad),
								opcion)).toString();
				if (!error.equals("")) {
					return error;
				}

			} else if (secuencia != novedades.getSecuencia() && novedades.isSln()
					&& tipoNovedad.getValor().equals(ENovedad.SLN.getValor())) {
				error = validarMismasFechas(tipoNovedad.getValor(), fechaInicio,
						fechaFin, novedades.getFechaInicioSln(),
						novedades.getFechaFinSln());
				if (!error.equals("")) {
					return error;
				}
			}

			if (novedades.isVac()
					&& !tipoNovedad.getValor().equals(ENovedad.VAC.getValor())) {
				error = new StringBuilder(error)
						.append(validarCruce(tipoNovedad.getValor(), fechaInicio,
								fechaFin, ENovedad.VAC.getValor(),
								novedades.getFechaInicioVac(), novedades.getFechaFinVac(),
								tieneIngMayorRet, novedades.lineaContieneNovedad(tipoNovedad),
								opcion)).toString();
				if (!error.equals("")) {
					return error;
				}

			} else if (secuencia != novedades.getSecuencia() && novedades.isVac()
					&& tipoNovedad.getValor().equals(ENovedad.VAC.getValor())) {
				error = validarMismasFechas(tipoNovedad.getValor(), fechaInicio,
						fechaFin, novedades.getFechaInicioVac(),
						novedades.getFechaFinVac());
				if (!error.equals("")) {
					return error;
				}
			}

			if (novedades.isVct()
					&& !tipoNovedad.getValor().equals(ENovedad.VCT.getValor())) {
				error = new StringBuilder(error)
						.append(validarCruce(tipoNovedad.getValor(), fechaInicio,
								fechaFin, ENovedad.VCT.getValor(),
								novedades.getFechaInicioVct(), novedades.getFechaFinVct(),
								tieneIngMayorRet, novedades.lineaContieneNovedad(tipoNovedad),
								opcion)).toString();
				if (!error.equals("")) {
					return error;
				}

			} else if (secuencia != novedades.getSecuencia() && novedades.isVct()
					&& tipoNovedad.getValor().equals(ENovedad.VCT.getValor())) {
				error = validarMismasFechas(tipoNovedad.getValor(), fechaInicio,
						fechaFin, novedades.getFechaInicioVct(),
						novedades.getFechaFinVct());
				if (!error.equals("")) {
					return error;
				}
			}

			if (novedades.isVsp()
					&& !tipoNovedad.getValor().equals(ENovedad.VSP.getValor())) {
				error = new StringBuilder(error)
						.append(validarCruce(tipoNovedad.getValor(), fechaInicio,
								fechaFin, ENovedad.VSP.getValor(), novedades.getFechaVsp(),
								null, tieneIngMayorRet, novedades.lineaContieneNovedad(tipoNovedad),
								opcion)).toString();
				if (!error.equals("")) {
					return error;
				}

			} else if (secuencia != novedades.getSecuencia() && novedades.isVsp()
					&& tipoNovedad.getValor().equals(ENovedad.VSP.getValor())) {
				error = validarMismasFechas(tipoNovedad.getValor(), fechaInicio,
						null, novedades.getFechaVsp(), null);
				if (!error.equals("")) {
					return error;
				}
			}

			if (novedades.isVst()
					&& !tipoNovedad.getValor().equals(ENovedad.VST.getValor())) {
				// VST has no dates, so cruceFechas returns 0, and no branch of validarCruce writes
				// a message for code 0 with VST as the other kind.
				error = new StringBuilder(error)
						.append(validarCruce(tipoNovedad.getValor(), fechaInicio,
								null, ENovedad.VST.getValor(), null, null,
								tieneIngMayorRet, novedades.lineaContieneNovedad(tipoNovedad), opcion)).toString();

				if (!error.equals("")) {
					return error;
				}
			} else if (secuencia != novedades.getSecuencia() && novedades.isVst()
					&& tipoNovedad.getValor().equals(ENovedad.VST.getValor())) {
				// All-null dates reach validarMismasFechas's both-ends-null test, so two lines
				// carrying VST always produce its message.
				error = validarMismasFechas(tipoNovedad.getValor(), fechaInicio,
						null, null, null);
				if (!error.equals("")) {
					return error;
				}
			}

		}
		// Reaching this point means no line produced a message.
		return error;

	}

	/**
	 * Returns the date with a 31st moved to the 30th, keeping year, month and time. Other days
	 * come back as an equal new Date, and null comes back as null.
	 */
	private synchronized static Date modificarUltimoDiaFecha(Date fecha) {
		Calendar c = Calendar.getInstance();
		Date fechaFin = fecha;
		if (fecha != null) {
			c.setTime(fecha);
			int dia = c.get(Calendar.DAY_OF_MONTH);
			if (dia == 31) {
				dia = 30;
			}
			c.set(Calendar.DAY_OF_MONTH, dia);
			fechaFin = c.getTime();
		}
		return fechaFin;
	}

	/**
	 * Reports when the validated date is strictly after the other date; equal dates pass.
	 */
	private synchronized static String validarOrdenFechas(String tipoNovValidar,
			Date fechaInicioNovValidar, String otraNovedad, Date fechaInicioOtraNov) {
		String error = new StringBuilder("La fecha de la novedad "
				+ tipoNovValidar + " no puede ser mayor a la fecha de la novedad "
				+ otraNovedad + " ya que se encuentra antes de esta.").toString();

		if (fechaInicioNovValidar.compareTo(fechaInicioOtraNov) > 0) {
			return error;
		}
		error = "";
		return error;
	}
	
	/**
	 * Counts the days of the SUS range under a 30-day convention, capped at 30. An end that is
	 * null, or equal to the fixed java.sql.Date literal, runs to the last day of the start's
	 * month. The count comes from FechasUtil.calcularDiferenciaDeFechas, not from this class's
	 * method of that name.
	 */
	public static final int calcularDiasSaludAFPSUS(NovedadesTO novedad) {

		// getFechaInicioSus must be set, since it feeds both the open-end case and the count.
		Date fechaInicialRango = novedad.getFechaInicioSus(); 
		Date fechaFinalRango = novedad.getFechaFinSus();
		int dias = 0;
		int numeroTotalDiasPeriodo = 0;
	    int ultimoDiaPeriodo = 0;
		int month = 0;
		int ano = 0;
		int dia = 0;
		Calendar cal = Calendar.getInstance();
		
		// Datos de la fecha final
		if (fechaFinalRango != null && !fechaFinalRango.equals(java.sql.Date.valueOf("1900-01-01")) ) {

			// Month, year, day and FechasUtil's last-day value are taken from the given end date.
			cal.setTime(fechaFinalRango);					
			month = cal.get(Calendar.MONTH) + 1;
			ano = cal.get(Calendar.YEAR);	
		    dia = cal.get(Calendar.DAY_OF_MONTH);
		    ultimoDiaPeriodo = FechasUtil.obtenerUltimoDiaMes(ano, month); 
		}
				
		// Matching the java.sql.Date literal needs an exact millisecond match, so the stored value
		// must be midnight in the default time zone. For an open end, the month data come from the
		// start date, and the end becomes that month's last day, keeping the start's time of day.
		if (fechaFinalRango == null || fechaFinalRango.equals(java.sql.Date.valueOf("1900-01-01"))) {
			Calendar cal2 = Calendar.getInstance();
			cal2.setTime(fechaInicialRango);
			month = cal2.get(Calendar.MONTH) + 1;
			ano = cal2.get(Calendar.YEAR);
			ultimoDiaPeriodo = FechasUtil.obtenerUltimoDiaMes(ano, month);
			cal2.set(Calendar.DAY_OF_MONTH, ultimoDiaPeriodo);
			dia = ultimoDiaPeriodo;
			fechaFinalRango = new Date(cal2.getTime().getTime());
		}
		
		if(FechasUtil.esElDiaDeLaFecha(31, fechaFinalRango)) {
			fechaFinalRango = FechasUtil.incrementarFecha(fechaFinalRango, Calendar.DATE , -1);			
		} 
		
		numeroTotalDiasPeriodo = FechasUtil.calcularDiferenciaDeFechas(fechaInicialRango, fechaFinalRango)+1;				
		
		// An end on February's last day adds 30 minus that last day, for example 2 when it is 28.
		// For an open end, month and dia come from the start's month, with dia set to its last
		// day.
		if (month == 2 && ultimoDiaPeriodo == dia) {					
			 numeroTotalDiasPeriodo = numeroTotalDiasPeriodo + (30 - ultimoDiaPeriodo);				 
		}

		// Caps the count at DIA_FIN_PERIODO, so a range spanning more than one month still reports
		// 30.
		numeroTotalDiasPeriodo = numeroTotalDiasPeriodo > DIA_FIN_PERIODO ? DIA_FIN_PERIODO : numeroTotalDiasPeriodo;
				
		dias = numeroTotalDiasPeriodo;
		
		return dias;
	}

}
