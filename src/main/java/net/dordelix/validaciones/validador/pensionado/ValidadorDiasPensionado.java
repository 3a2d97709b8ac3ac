package net.dordelix.validaciones.validador.pensionado;

import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.TipoValidacion;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;

/**
 * Each method checks one days field of the pensioner's type 2 line and reports findings through
 * registrarErrores. The catch blocks rethrow the same exception unchanged.
 */
public class ValidadorDiasPensionado {
	
	/**
	 * Metodo para validar si los dias de salud estan En Cero
	 * @param pPensionado
	 * @throws Exception
	 */
	public void saludEnCero(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			// Any non-zero value is reported, not only positive ones.
			if (pPensionado.getLineaTipoRegistro2().getDiasEps()!=0) {
				pPensionado.registrarErrores(CodigoError.PEN_DIAS_CERO, 
						"Salud", "13-37", pPensionado.getLineaTipoRegistro2().getDiasEps()+"" , linea,"0");
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Metodo para validar si los dias de pension estan En Cero
	 * @param pPensionado
	 * @throws Exception
	 */
	public void pensionEnCero(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			if (pPensionado.getLineaTipoRegistro2().getDiasAfp()!=0) {
				pPensionado.registrarErrores(CodigoError.PEN_DIAS_CERO, 
						"pension", "13-35", pPensionado.getLineaTipoRegistro2().getDiasAfp()+"" , linea,"0");
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Metodo para validar si los dias de cajas estan En Cero
	 * @param pPensionado
	 * @throws Exception
	 */
	public void cajasEnCero(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			if (pPensionado.getLineaTipoRegistro2().getDiasCcf()!=0) {
				pPensionado.registrarErrores(CodigoError.PEN_DIAS_CERO, 
						"Cajas", "13-38", pPensionado.getLineaTipoRegistro2().getDiasCcf()+"" , linea,"0");
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Metodo para validar los dias de salud
	 * @param pPensionado
	 * @throws Exception
	 */
	public void salud(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			//solo aplica si existe aporte en salud
			if (ValidadorTipoPensionSubsistema.pensionadoAportaSalud(pPensionado, TipoValidacion.DIAS)) {
				// Zero days is an error for a contributor even with a novelty; the novelty only
				// excuses fewer than 30 days.
				if (linea.getDiasEps() == 0) {
					pPensionado.registrarErrores(CodigoError.DIAS_SALUD_16, "13-37", linea.getDiasEps()+"", linea);
					return;
				} else {
					if (linea.getDiasEps() < 30 && !ValidadorTipoPensionSubsistema.novedadAfectaDias(pPensionado)) {
						pPensionado.registrarErrores(CodigoError.DIAS_SALUD_8, "13-37", linea.getDiasEps()+"" , linea);
						return;
					} 
				}
			} else {
				if (linea.getDiasEps() > 0) {
					pPensionado.registrarErrores(CodigoError.PEN_DIAS_CERO, 
							"Salud", "13-37", linea.getDiasEps()+"" , linea, "0");
					return;
				}
			}
			// This is reached only when no earlier check returned, so each call registers at most
			// one error. A contributor with 1 to 29 days and a novelty that affects days passes on
			// to this upper bound.
			if (linea.getDiasEps() > 30) {
				
				pPensionado.registrarErrores(CodigoError.DIAS_SALUD_2, "13-37", linea.getDiasEps()+"" , linea);
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Metodo para validar los dias de pension
	 * @param pPensionado
	 * @throws Exception
	 */
	public void pension(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			if (ValidadorTipoPensionSubsistema.pensionadoAportaPension(pPensionado, TipoValidacion.DIAS)) {
				if (linea.getDiasAfp() == 0) {
					pPensionado.registrarErrores(CodigoError.DIAS_PENSION_13, "13-35", linea.getDiasAfp()+"" , linea);
					return;
				} else {
					if (linea.getDiasAfp() < 30 && !ValidadorTipoPensionSubsistema.novedadAfectaDias(pPensionado)) {
						//si no hay novedad se debe reportar 30 dias
						pPensionado.registrarErrores(CodigoError.PEN_DIAS_30, "Pension", "13-35", linea.getDiasAfp()+"" , linea);
						return;
					} 
				}
			} else {
				if (linea.getDiasAfp() > 0) {
					pPensionado.registrarErrores(CodigoError.PEN_DIAS_CERO, 
							"Pension", "13-35", linea.getDiasAfp()+"" , linea, "0");
					return;
				}
			}
			// Same single-error flow as salud. Days from 1 to 30 pass when there is a novelty, and
			// exactly 30 always passes for a contributor.
			if (linea.getDiasAfp() > 30) {
				pPensionado.registrarErrores(CodigoError.DIAS_PENSION_2, "13-35", linea.getDiasAfp()+"" , linea);
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Metodo valida los días cotizados en fondo de solidaridad pensional. 
	 * Deberá validar que si hay aportes al fondo de solidaridad, el campo DIAS-FSP es mayor a cero (0)
	 * @param pPensionado
	 */
	public void fondoSolidaridaPensional(Pensionado pPensionado) {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			// FSP days must be positive exactly when there are FSP subsistence contributions above
			// ten minimum wages. Otherwise they must be zero.
			if (linea.getAportesFSPsubsistenciaSuperior10SMLV() > 0) {
				if (linea.getDiasFsp() == 0) {
					pPensionado.registrarErrores(CodigoError.PEN_DIAS_FSP_NO_CERO, "13-36", linea.getDiasFsp()+"" , linea);
					return;
				}
			} else {
				if (linea.getDiasFsp() > 0) {
					pPensionado.registrarErrores(CodigoError.PEN_DIAS_FSP_CERO, 
						"13-36", linea.getDiasFsp()+"" , linea, Constantes.CERO.toString());
					return;
				}
			}
			// The 30-day ceiling is checked only when the presence rule above registered nothing.
			if (linea.getDiasFsp() > 30) {
				pPensionado.registrarErrores(CodigoError.PEN_DIAS_FSP_INVALIDO, "13-36", linea.getDiasFsp()+"" , linea);
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Metodo para validar si la pension es opcional, sin afp o vacia los dias es En Cero si no aportan
	 * en pension sino aplica la validacion normal
	 * @param pPensionado
	 * @throws Exception
	 */
	public void pensionOpcional(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			// An AFP of "SINAFP" or empty skips the full pension check, and the days must then be
			// zero. A null AFP throws NullPointerException from equals.
			if (linea.getAfp().equals("SINAFP") || linea.getAfp().equals("")) {
				if (linea.getDiasAfp()!=0) {
					pPensionado.registrarErrores(CodigoError.DIAS_PENSION_10, 
							"13-35", pPensionado.getLineaTipoRegistro2().getDiasAfp()+"" , linea, Constantes.CERO.toString());
				}
			} else {
				pension(pPensionado);
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Metodo para validar si caja de compensacion es opcional
	 * los dias es En Cero si no aportan en caja sino aplica la validacion normal
	 * @param pPensionado
	 * @throws Exception
	 */
	public void cajasOpcional(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			// A non-contributor must report zero CCF days. A contributor needs at least 1, fewer
			// than 30 only with a novelty, and at most 30.
			if (!linea.isAportaCcf()) {
				if (linea.getDiasCcf()!=0) {
					pPensionado.registrarErrores(CodigoError.PEN_DIAS_OPCIONAL, 
							"13-38", pPensionado.getLineaTipoRegistro2().getDiasCcf()+"" , linea);
				}
			} else {
				// Unlike the other branches, zero days does not return here. The check for more
				// than 30 cannot fire for 0, so still only one error is registered.
				if (linea.getDiasCcf() == 0) {
					pPensionado.registrarErrores(CodigoError.PEN_DIAS_OPCIONAL_1, "Cajas", "13-38", linea.getDiasCcf()+"" , linea);
				} else {
					if (linea.getDiasCcf() < 30 && !ValidadorTipoPensionSubsistema.novedadAfectaDias(pPensionado)) {
						pPensionado.registrarErrores(CodigoError.PEN_DIAS_OPCIONAL_2, "Cajas", "13-38", linea.getDiasCcf()+"" , linea);
						return;
					}
				}
				if (linea.getDiasCcf() > 30) {
					pPensionado.registrarErrores(CodigoError.DIAS_CAJAS_2, "13-38", linea.getDiasCcf()+"" , linea);
				}
			} 
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Metodo valida los dias del fondo de solidaridad pensional cuando la mesada
	 * supera diez salarios minimos del año del periodo de pension
	 * @param pPensionado
	 */
	public void fondoSolidaridaPensionalMinps(Pensionado pPensionado) {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			// The minimum wage is read from the parameter map under "salarioMinimo" plus the
			// pension period's year, for example "salarioMinimo2020". If that key is absent or its
			// value is not numeric, Long.parseLong throws NumberFormatException and no error is
			// registered.
			long salarioMinimo = Long.parseLong(ConfiguracionesHelper.getMapaParametros()
					.get("salarioMinimo" + pPensionado.getLineaTipoRegistro1().getPeriodoPension().getYear()));
			// The ten-wage threshold is strict and computed as a long. With a minimum wage of
			// 1000000 the pension must exceed 10000000, so a pension of exactly 10000000 falls to
			// the else branch and needs zero FSP days.
			if (linea.getMesadaPensional() > (salarioMinimo*10L) && linea.getAportesFSPsubsistencia() > 0) {
				if (linea.getDiasFsp() == 0) {
					pPensionado.registrarErrores(CodigoError.PEN_DIAS_FSP_NO_CERO, "13-36", linea.getDiasFsp()+"" , linea);
					return;
				}
			} else {
				if (linea.getDiasFsp() > 0) {
					pPensionado.registrarErrores(CodigoError.PEN_DIAS_FSP_CERO, 
						"13-36", linea.getDiasFsp()+"" , linea, Constantes.CERO.toString());
					return;
				}
			}
			if (linea.getDiasFsp() > 30) {
				pPensionado.registrarErrores(CodigoError.PEN_DIAS_FSP_INVALIDO, "13-36", linea.getDiasFsp()+"" , linea);
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Metodo para validar si la salud es opcional los dias es En Cero si no aportan
	 * salud sino aplica la validacion normal
	 * @param pPensionado
	 * @throws Exception
	 */
	public void saludOpcional(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			// A non-contributor must report zero health days. A contributor gets the full salud
			// check.
			if (!linea.isAportaEps()) {
				if (linea.getDiasEps()!=0) {
					pPensionado.registrarErrores(CodigoError.PEN_DIAS_SALUD_1, 
							"13-37", pPensionado.getLineaTipoRegistro2().getDiasEps()+"" , linea, Constantes.CERO.toString());
				}
			} else {
				salud(pPensionado);
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Metodo para validar dias a pension cuando se usa Planilla L
	 * @param pPensionado
	 * @throws Exception
	 */
	public void pensionPlanillaL(Pensionado pPensionado) throws Exception {
		try {
			LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
			// Same rule as pensionOpcional: no AFP means zero days, otherwise the full pension
			// check.
			if (linea.getAfp().equals("SINAFP") || linea.getAfp().equals("")) {
				if (linea.getDiasAfp()!=0) {
					pPensionado.registrarErrores(CodigoError.DIAS_PENSION_10, "13-35", 
							pPensionado.getLineaTipoRegistro2().getDiasAfp()+"" , linea, Constantes.CERO.toString());
				}
			} else {
				pension(pPensionado);
			}
		} catch (Exception e) {
			throw e;
		}
	}
}
