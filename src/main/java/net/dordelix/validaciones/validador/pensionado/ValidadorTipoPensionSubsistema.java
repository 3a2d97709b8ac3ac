package net.dordelix.validaciones.validador.pensionado;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.TipoValidacion;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;

/**
 * Decides from the pension type which subsystems a pensioner contributes to. The type lists are
 * static and shared by every caller.
 */
public class ValidadorTipoPensionSubsistema {
	private static List<Integer> tipoPensionSALUD;
	private static List<Integer> tipoPensionPENSION;
	private static List<Integer> tipoPensionPENSIONOpcional;
	private static List<Integer> tipoPensionadosSALUD_MIN;

	/**
	 * Identifica si un pensionado aporta al sistema general de seguridad social en salud
	 * dependiendo del tipo de pensionado
	 * 
	 * @param pPensionado
	 * @return
	 */
	public static boolean pensionadoAportaSalud(Pensionado pPensionado, TipoValidacion tipoValidacion) {
		int tipoPension = pPensionado.getLineaTipoRegistro2().getTipoPension();
		// Pensioner type 9 contributes to salud whatever its pension type, exterior residence or
		// suspension.
		if ((getTipoPensionSALUD().contains(tipoPension) && realizaAporteEPS(pPensionado, tipoValidacion))
				|| pPensionado.getLineaTipoRegistro2().getTipoPensionado() == 9) {
			return true;
		}
		return false;
	}

	/**
	 * Indicador para establecer si debe aportar al sistema de Renta para la vejez dependiendo
	 * del tipo de pensionado
	 * 
	 * @param pPensionado
	 * @return
	 */
	public static boolean pensionadoAportaPension(Pensionado pPensionado, TipoValidacion tipoValidacion) {
		int tipoPension = pPensionado.getLineaTipoRegistro2().getTipoPension();
		// Types in the mandatory list always contribute. Types in the optional list contribute
		// only when the AFP flag is set.
		if (getTipoPensionPENSION().contains(tipoPension)) {
			return true;
		} else if (getTipoPensionPENSIONOpcional().contains(tipoPension)
				&& pPensionado.getLineaTipoRegistro2().isAportaAFP()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Identifica si un pensionado aporta a aportes voluntarios dependiendo del tipo de
	 * pensionado
	 * 
	 * @param pPensionado
	 * @return
	 */
	public static boolean pensionadoAportaAVP(Pensionado pPensionado) {
		int tipoPension = pPensionado.getLineaTipoRegistro2().getTipoPension();
		return getTipoPensionAVP().contains(tipoPension);
	}

	/**
	 * Indicador para establecer si un pensionado aporta al FSP dependiendo del tipo de
	 * pensionado y de su ibc
	 * 
	 * @param pPensionado
	 * @return
	 */
	public static boolean pensionadoAportaFSP(Pensionado pPensionado) {
		int tipoPension = pPensionado.getLineaTipoRegistro2().getTipoPension();

		long slmv = Long.parseLong(ConfiguracionesHelper.getMapaParametros().get(
				"salarioMinimo" + pPensionado.getLineaTipoRegistro1().getPeriodoPension().getYear()));

		// With a parameter of 1000000 the threshold is 4000000, and an ibc equal to it already
		// contributes.
		long salarios4SLMV = slmv * 4;

		// Unlike pensionadoAportaPension, the AFP flag is required here even for mandatory types.
		if ((getTipoPensionPENSION().contains(tipoPension)
				|| getTipoPensionPENSIONOpcional().contains(tipoPension))
				&& pPensionado.getLineaTipoRegistro2().getIbc() >= salarios4SLMV
				&& pPensionado.getLineaTipoRegistro2().isAportaAFP()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return Retorna lista de tipo de pensionados que aportan a salud
	 */
	public static List<Integer> getTipoPensionSALUD() {
		// An empty list counts as unset. Passing an empty list to the setter therefore restores
		// the defaults on the next call.
		if (tipoPensionSALUD == null || tipoPensionSALUD.size() == 0) {
			ValidadorTipoPensionSubsistema.tipoPensionSALUD = new ArrayList<Integer>();
			ValidadorTipoPensionSubsistema.tipoPensionSALUD.addAll(Arrays.asList(1, 2, 3, 4, 5,
					6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 20, 21));
		}
		return tipoPensionSALUD;
	}

	/**
	 * @param tipoPensionSALUD the tipoPensionSALUD to set
	 */
	public static void setTipoPensionSALUD(List<Integer> tipoPensionSALUD) {
		ValidadorTipoPensionSubsistema.tipoPensionSALUD = tipoPensionSALUD;
	}

	/**
	 * @return Retorna la lista de los tipos de pensionados que aportan a pension
	 */
	public static List<Integer> getTipoPensionPENSION() {
		if (tipoPensionPENSION == null || tipoPensionPENSION.size() == 0) {
			ValidadorTipoPensionSubsistema.tipoPensionPENSION = new ArrayList<Integer>();

			ValidadorTipoPensionSubsistema.tipoPensionPENSION.addAll(Arrays.asList(4, 7, 11, 14));
		}

		return tipoPensionPENSION;
	}

	/**
	 * @param tipoPensionPENSION the tipoPensionPENSION to set
	 */
	public static void setTipoPensionPENSION(List<Integer> tipoPensionPENSION) {
		ValidadorTipoPensionSubsistema.tipoPensionPENSION = tipoPensionPENSION;
	}

	/**
	 * @return Retorna la lista de tipos de pensionados que tienen aportes opcionales
	 */
	public static List<Integer> getTipoPensionPENSIONOpcional() {
		if (tipoPensionPENSIONOpcional == null || tipoPensionPENSIONOpcional.size() == 0) {
			ValidadorTipoPensionSubsistema.tipoPensionPENSIONOpcional = new ArrayList<Integer>();
			ValidadorTipoPensionSubsistema.tipoPensionPENSIONOpcional
					.addAll(Arrays.asList(12, 20, 21));
		}

		return tipoPensionPENSIONOpcional;
	}

	/**
	 * Retorna la lista de tipos de pensionados que realizan aportes voluntarios
	 * 
	 * @return
	 */
	public static List<Integer> getTipoPensionAVP() {
		// Holds the mandatory and optional pension types. A new fixed-size list is built on every
		// call, and adding to it throws UnsupportedOperationException.
		Integer[] tipoPensionAVP = new Integer[] { 4, 7, 11, 14, 12, 20, 21 };
		return Arrays.asList(tipoPensionAVP);
	}

	/**
	 * @param pPensionado
	 * @return true si el pensionado reporta novedad de ingreso o de retiro
	 */
	public static boolean novedadAfectaDias(Pensionado pPensionado) {
		boolean diasMenor30 = false;

		// Either an entry novelty or a retirement novelty makes this true.
		if (pPensionado.getLineaTipoRegistro2().isIng() || pPensionado.getLineaTipoRegistro2().isRet()) {
			diasMenor30 = true;
		}

		return diasMenor30;
	}

	public static boolean realizaAporteEPS(Pensionado pPensionado, TipoValidacion tipoValidacion) {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		boolean aporta = true;

		// pensionados en el exterior no aportan a salud desde el periodo de inicio de la validacion en adelante
		if (linea.isPensionadoExterior()
				&& (pPensionado.getLineaTipoRegistro1().getPeriodoSalud().isAfter(Constantes.INICIO_VALIDACION_EPS_PEN_EXT)
						|| pPensionado.getLineaTipoRegistro1().getPeriodoSalud()
								.equals(Constantes.INICIO_VALIDACION_EPS_PEN_EXT))) {
			aporta = false;
		}

		// SUSPENSIONES
		if (linea.isSus() && !tipoValidacion.equals(TipoValidacion.ENTIDAD)
				&& !tipoValidacion.equals(TipoValidacion.DIAS) && !tipoValidacion.equals(TipoValidacion.IBC)) {
			aporta = false;
		}
		return aporta;
	}

	/**
	 * @return the tipoPensionadosSALUD
	 */
	public static List<Integer> getTipoPensionadosSALUD_MIN() {
		if (tipoPensionadosSALUD_MIN == null || tipoPensionadosSALUD_MIN.size() == 0) {
			ValidadorTipoPensionSubsistema.tipoPensionadosSALUD_MIN = new ArrayList<Integer>();
			ValidadorTipoPensionSubsistema.tipoPensionadosSALUD_MIN.addAll(Arrays.asList(7, 8));
		}
		return tipoPensionadosSALUD_MIN;
	}

	/**
	 * Indicador para establecer si un pensionado aporta al FSP en planilla L dependiendo del
	 * tipo de pensionado
	 * 
	 * @param pPensionado
	 * @return
	 */
	public static boolean pensionadoAportaFSPPlanillaL(Pensionado pPensionado) {
		int tipoPension = pPensionado.getLineaTipoRegistro2().getTipoPension();

		// Unlike pensionadoAportaFSP, neither the ibc nor the AFP flag is checked.
		if (getTipoPensionPENSION().contains(tipoPension)
				|| getTipoPensionPENSIONOpcional().contains(tipoPension)) {
			return true;
		} else {
			return false;
		}
	}

}
