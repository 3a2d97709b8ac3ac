/*
 * Decides, for one contributor's type-2 line and its type-1 header, whether each subsystem (CCF,
 * SENA, ICBF, ESAP, health, pension, risks) takes a contribution, and derives the days and IBC
 * that risks should carry. Each decision first checks the contributor type or subtype against a
 * static code list. It then narrows the answer using flags on the line, whether the header is a
 * manual form validated by planilla, an exempt-cooperative lookup and external parameters. Lists
 * are filled with defaults on first read and can be replaced through setters. All of this state is
 * static and shared by every caller. Risk days and IBC reuse the pension and health deciders, so
 * any change to those rules also changes risk values.
 */
package net.dordelix.validaciones.validador;

import com.jtccia.arboldesiciones.interssi.CargadorArboles;
import com.jtccia.util.FechaUtil;
import com.jtccia.util.ParametrosInterssi;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.dordelix.pila.nucleo.Subsistema;
import net.dordelix.pila.nucleo.biz.fields.TipoCotizante;
import net.dordelix.pila.nucleo.tarifas.Core;
import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.general.TipoValidacion;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;

public class ValidadorCotizanteSubsistema {

	/**
	 * Static code lists read through getters. Each getter rebuilds its defaults when the field is
	 * null or empty, so a setter can replace a list but cannot leave it empty. A caller that
	 * mutates a returned list changes every later decision.
	 */
	private static List<Integer> cotizantesCCF;
	private static List<Integer> cotizantesSENA;
	private static List<Integer> cotizantesICBF;
	private static List<Integer> cotizantesSALUD;
	private static List<Integer> cotizantesPENSION;
	private static List<Integer> cotizantesRIESGOS;
	private static List<Integer> cotizantesESAPMIN;
	private static List<Integer> subtipoCotizanteSinPENSION;
	private static List<Integer> subtipoCotizanteOpcionalPENSION;
	private static List<Integer> cotizantesIndependientes;
	private static List<Integer> cotizantesSinAportaPensionPeroDiasIBC;
	private static List<Integer> subTiposSinAportaPensionPeroDiasIBC;
	private static List<Integer> subTiposSinAporteSalud;
	private static List<Integer> subTiposSinAporteRiesgos;
	private static List<Integer> cotizantesMismoPeriodo;
	private static List<Integer> cotizantesCCFOpcional;
	private static List<Integer> cotizantesPensionOpcional;
	private static List<Integer> cotizantesSaludOpcional;
	private static List<Integer> cotizantesRiesgosOpcional;
	private static List<Integer> cotizantesSenaIcbfOpcional;
	private static List<Integer> cotizantesDependienteNovedadInfo;
	private static List<Integer> cotizantesSinParticionLineas;

	public static final int TIPO_COTIZANTE_58 = 58;
	public static final int TIPO_COTIZANTE_59 = 59;

	/**
	 * Verifica si el cotizante aporta a CCF.
	 * 
	 * @param pCotizante
	 * @return
	 */
	public static boolean cotizanteAportaCCF(Cotizante pCotizante) {
		// The contributor pays CCF when its type is in the base list, or in the optional list with
		// the CCF flag set. Being an exempt type-31 cooperative, or one of the flag checks below,
		// turns the contribution off.
		int tipoCotizante = pCotizante.getLineaTipoRegistro2().getTipoCotizante();
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		boolean realizaAporte = true;

		// True when the aportante's identification appears in the "noAportaPonal" parameter list.
		boolean esNitPonal = ParametrosInterssi.seEncuentraValorEnListado("noAportaPonal",
				pCotizante.getLineaTipoRegistro1().getRegistroAportante().getNumeroIdentificacion());
		// aporteOpcional means the header is a manual form validated by planilla. On such forms
		// the line's CCF flag alone decides, even for types in the base list.
		if (aporteOpcional(pCotizante) && !linea.isAportaCcf()) {
			realizaAporte = false;
		}
		// For aportantes in that list, dependents pay CCF only with the flag set, whatever the
		// form type.
		if (esNitPonal && TipoCotizante.DEPENDIENTE.getValue().equals(linea.getTipoCotizante()) && !linea.isAportaCcf()) {
			realizaAporte = false;
		}

		// Only type 31 consults the exempt-cooperative table, keyed by the header document number.
		boolean cooperativaExenta = tipoCotizante == 31
				? cooperativaExcenta(pCotizante.getLineaTipoRegistro1().getNumeroDocumento())
				: false;
		// Example: type 3 is only in the optional list, so with the CCF flag set and no blocker it
		// returns true, and without the flag it returns false.
		if ((getCotizantesCCF().contains(tipoCotizante)
				|| (getCotizantesCCFOpcional().contains(tipoCotizante) && pCotizante.getLineaTipoRegistro2().isAportaCcf()))
				&& !cooperativaExenta && realizaAporte) {
			return true;
		}

		return false;
	}

	/**
	 * Verifica si el cotizante aporta a SENA.
	 * 
	 * @param pCotizante
	 * @return
	 */
	public static boolean cotizanteAportaSENA(Cotizante pCotizante) {
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		int tipoCotizante = linea.getTipoCotizante();
		boolean realizaAporte = true;

		// Types in the SENA/ICBF optional list (20 and 32 by default) depend on the CCF flag, not
		// on a SENA-specific flag.
		if (getCotizantesSenaIcbfOpcional().contains(tipoCotizante) && !linea.isAportaCcf()) {
			realizaAporte = false;
		}
		// On manual planilla forms, a SENA rate of exactly zero means no contribution.
		if (aporteOpcional(pCotizante) && linea.getTarifaSENA() == 0.0) {
			realizaAporte = false;
		}

		boolean cooperativaExenta = tipoCotizante == 31
				? cooperativaExcenta(pCotizante.getLineaTipoRegistro1().getNumeroDocumento())
				: false;
		// Example: type 20 with the CCF flag off returns false even though 20 is in the SENA list.
		if (getCotizantesSENA().contains(tipoCotizante) && !cooperativaExenta && realizaAporte) {
			return true;
		}

		return false;
	}

	/**
	 * Verifica si el cotizante aporta a ICBF.
	 * 
	 * @param pCotizante
	 * @return
	 */
	public static boolean cotizanteAportaICBF(Cotizante pCotizante) {
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		int tipoCotizante = linea.getTipoCotizante();
		boolean realizaAporte = true;

		// Same rules as SENA, but the rate checked on manual forms is the ICBF rate.
		if (getCotizantesSenaIcbfOpcional().contains(tipoCotizante) && !linea.isAportaCcf()) {
			realizaAporte = false;
		}
		if (aporteOpcional(pCotizante) && linea.getTarifaICBF() == 0.0) {
			realizaAporte = false;
		}

		boolean cooperativaExenta = tipoCotizante == 31
				? cooperativaExcenta(pCotizante.getLineaTipoRegistro1().getNumeroDocumento())
				: false;
		if (getCotizantesICBF().contains(tipoCotizante) && !cooperativaExenta && realizaAporte) {
			return true;
		}

		return false;
	}

	/**
	 * Verifica si el cotizante aporta a ESAP.
	 * 
	 * @param pCotizante
	 * @return
	 */
	public static boolean cotizanteAportaESAPMIN(Cotizante pCotizante) {
		// An aportante of entity type 2 never pays ESAP, whatever the contributor type.
		RegistroAportante registro = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
		if (getCotizantesESAPMIN().contains(pCotizante.getLineaTipoRegistro2().getTipoCotizante())
				&& registro.getTipoEntidad() != 2) {
			return true;
		}
		return false;
	}

	/**
	 * Verifica si el cotizante debe aportar a salud.
	 * 
	 * @param pCotizante
	 * @return
	 */
	public static boolean cotizanteAportaSalud(Cotizante pCotizante, TipoValidacion tipoValidacion) {
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		boolean realizaAporte = true;

		boolean esNitPonal = ParametrosInterssi.seEncuentraValorEnListado("noAportaPonal",
				pCotizante.getLineaTipoRegistro1().getRegistroAportante().getNumeroIdentificacion());

		// A UPC contributor counts as paying only for ENTIDAD or DIAS validations. For every other
		// validation type it is switched off here, and later checks can only keep it off.
		if (esCotizanteUPC(pCotizante) && (tipoValidacion.equals(TipoValidacion.ENTIDAD)
				|| tipoValidacion.equals(TipoValidacion.DIAS))) {
			realizaAporte = true;
		} else {
			realizaAporte = esCotizanteUPC(pCotizante) ? false : realizaAporte;
		}

		// For ENTIDAD validations, or planilla type "N", sinAporteSalud (type 30 with subtype 6)
		// removes the contribution.
		if ((tipoValidacion.equals(TipoValidacion.ENTIDAD) && !tipoValidacion.equals(TipoValidacion.TARIFA))
				|| encabezado.getTipoPlanilla().equals("N")) {
			realizaAporte = sinAporteSalud(pCotizante) ? false : realizaAporte;
		}

		// On manual planilla forms, the EPS flag alone decides.
		if (aporteOpcional(pCotizante) && !linea.isAportaEps()) {
			realizaAporte = false;
		}
		if (esNitPonal && TipoCotizante.DEPENDIENTE.getValue().equals(linea.getTipoCotizante()) && !linea.isAportaEps()) {
			realizaAporte = false;
		}

		// A line marked exonerated under Ley 1607 with the special-regime dependent type never
		// pays health.
		if (linea.isCotizanteExoneradoLey1607() && TipoCotizante.DEPENDIENTE_REGIMEN_ESPECIAL_Y_EXCEPCION.getValue()
				.equals(linea.getTipoCotizante())) {
			realizaAporte = false;
		}

		if (linea.isCotizanteExoneradoLey1607() && linea.isColombianoResideExterior() && TipoCotizante.DEPENDIENTE_REGIMEN_ESPECIAL_Y_EXCEPCION.getValue()
				.equals(linea.getTipoCotizante())) {
			realizaAporte = false;
		}

		// The final test needs list membership (or the optional type with the EPS flag). It also
		// rejects risk-only independents and the subtypes in the no-health list (9 and 10 by
		// default). Example: type 1 with subtype 9 returns false.
		if ((getCotizantesSALUD().contains(linea.getTipoCotizante())
				|| (getCotizantesSaludOpcional().contains(linea.getTipoCotizante())
						&& pCotizante.getLineaTipoRegistro2().isAportaEps()))
				&& !cotizanteIndSoloRiesgos(pCotizante)
				&& !subtipoSinAporteSalud(pCotizante.getLineaTipoRegistro2().getSubTipoCotizante()) && realizaAporte) {
			return true;
		}

		return false;
	}

	/**
	 * Returns false as soon as any blocker hits. The validation type matters only for SLNC lines,
	 * which skip pension for TARIFA and APORTE but still count for DIAS, IBC and ENTIDAD.
	 */
	public static boolean cotizanteAportaPension(Cotizante pCotizante, TipoValidacion tipoValidacion) {
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		boolean realizaAporte = true;

		if (linea.isSLNC()
				&& (tipoValidacion.equals(TipoValidacion.TARIFA) || tipoValidacion.equals(TipoValidacion.APORTE))) {
			realizaAporte = false;
		}

		if (aporteOpcional(pCotizante) && !linea.isAportaAFP()) {
			realizaAporte = false;
		}

		int tipoCotizante = linea.getTipoCotizante();
		// Blockers are: type outside both lists, optional type without the AFP flag, foreigner not
		// obliged to contribute, risk-only independent, or a subtype that fails
		// subtipoAportaPension. Example: type 4 with the AFP flag and subtype 0 passes every
		// clause and returns true.
		if (!(getCotizantesPENSION().contains(tipoCotizante)
				|| (getCotizantesPensionOpcional().contains(tipoCotizante)
						&& pCotizante.getLineaTipoRegistro2().isAportaAFP()))
				|| linea.isExtranjeroNoObligadoCotizar() || cotizanteIndSoloRiesgos(pCotizante)
				|| !subtipoAportaPension(pCotizante) || !realizaAporte) {
			return false;
		}

		return true;
	}

	/**
	 * Verifica si el cotizante puede aportar a riesgos.
	 * 
	 * @param pCotizante
	 * @return
	 */
	public static boolean cotizanteAportaRiesgos(Cotizante pCotizante) {
		int tipoCotizante = pCotizante.getLineaTipoRegistro2().getTipoCotizante();
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		// Null, blank or "0" codes are treated as "SINARP", so the later checks see them as having
		// no administrator.
		String codigoARL = linea.getCodigoARLResolucion2087();
		// Estandarizado.
		codigoARL = (codigoARL == null || codigoARL.trim().equals("") || codigoARL.equals("0")) ? "SINARP"
				: codigoARL;

		// Verifica días e ibc mayores a cero
		boolean tieneIbcAndDias = linea.getDiasArp() > 0 && linea.getIbcArp() > 0;
		// True when the code is not a substring of the first element of the RIESGOS
		// no-contribution codes. This is a String contains test, not a list lookup.
		boolean tieneCodigoAdmin = ((String) Subsistema.RIESGOS.getCodigoSinAporte().get(0)).contains(codigoARL)
				? false
				: true;
		// Either positive days and IBC or an administrator code counts as evidence of a
		// contribution.
		boolean tieneCaracteristicasAporta = tieneIbcAndDias || tieneCodigoAdmin;
		// Subtypes in the optional-risks list (6 by default) need that evidence. Every other
		// subtype passes this test.
		boolean subtipoAporta = subtipoAporteRiesgosOpcional(linea.getSubTipoCotizante()) ? tieneCaracteristicasAporta
				: true;
		// Optional types (16, 32, 33, 34 by default) and manual planilla forms pay only with the
		// evidence.
		boolean isCotizanteOpcional = (getCotizantesRiesgosOpcional().contains(tipoCotizante)
				|| aporteOpcional(pCotizante)) && tieneCaracteristicasAporta;
		boolean isCotizanteIndependienteAporta = cotizanteIndAporteArl(tipoCotizante,
				pCotizante.getLineaTipoRegistro1().getPeriodoNoSalud(), codigoARL) && tieneCaracteristicasAporta;
		boolean isTipoCotizanteAportaObligatoriamente = getCotizantesRIESGOS().contains(linea.getTipoCotizante());
		// A type in the base RIESGOS list pays without any evidence. Example: type 1 with subtype
		// 6, zero days and code "SINARP" still fails because the subtype test is false.
		boolean cotizanteDebeAportar = isCotizanteOpcional || isCotizanteIndependienteAporta
				|| isTipoCotizanteAportaObligatoriamente;

		if (cotizanteDebeAportar && subtipoAporta) {
			return true;
		}

		return false;
	}

	/**
	 * Checks only the base list, ignoring optional types, independents, subtypes and ARL evidence.
	 */
	public static boolean cotizanteAportaRiesgos(int tipoCotizante) {
		return getCotizantesRIESGOS().contains(tipoCotizante);
	}

	/**
	 * Subtypes 3, 4 and 5 pay pension only with the AFP flag set. The other subtypes in the
	 * sin-pension list never pay, whatever the flag says.
	 */
	public static boolean subtipoAportaPension(Cotizante pCotizante) {
		int subtipoCotizante = pCotizante.getLineaTipoRegistro2().getSubTipoCotizante();
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		boolean aporta = true;
		boolean opcional = getSubtipoCotizanteOpcionalPENSION().contains(subtipoCotizante);
		if (opcional && !linea.isAportaAFP()) {
			aporta = false;
		}
		// A subtype outside both lists, e.g. 0, passes. An optional subtype passes only if the AFP
		// flag left aporta true.
		if ((opcional || !getSubtipoCotizanteSinPENSION().contains(subtipoCotizante)) && aporta) {
			return true;
		}

		return false;
	}

	public static boolean subtipoAportaRiesgos(int subtipoCotizante) {
		// Reuses the no-pension subtype list, so subtypes 1–6, 9 and 12 by default also fail for
		// risks here.
		return !getSubtipoCotizanteSinPENSION().contains(subtipoCotizante);
	}

	public static boolean cotizantesIndependientes(int tipoCotizante) {
		return getCotizantesIndependientes().contains(tipoCotizante);
	}

	public static boolean cotizantesSinAportePensionPeroDiasIBC(int tipoCotizante) {
		return getCotizantesSinAportaPensionPeroDiasIBC().contains(tipoCotizante);
	}

	public static boolean subtipoSinAportePensionPeroDiasIBC(Cotizante pCotizante) {
		LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
		// True when the subtype is in its list (6 by default) or the type is in its list (62 by
		// default).
		if (getSubTiposSinAportaPensionPeroDiasIBC().contains(linea2.getSubTipoCotizante())
				|| getCotizantesSinAportaPensionPeroDiasIBC().contains(linea2.getTipoCotizante())) {
			return true;
		}
		return false;
	}

	public static boolean subtipoSinAporteSalud(int subtipoCotizante) {
		return getSubTiposSinAporteSalud().contains(subtipoCotizante);
	}

	public static boolean subtipoAporteRiesgosOpcional(int subtipoCotizante) {
		// Backed by the field subTiposSinAporteRiesgos.
		return getSubTiposAporteRiesgosOpcional().contains(subtipoCotizante);
	}

	public static boolean cotizanteIbcDiferentes(Cotizante pCotizante) {
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		// Delegates to the line with types 51 and 18. A true result stops the day and IBC
		// equalization below from overriding the ARL values.
		return linea.isTipoCotizanteIncluido(51, 18);
	}

	public static List<Integer> getCotizantesCCF() {
		// Null or empty triggers a rebuild with defaults; the same pattern repeats in every list
		// getter below.
		if (cotizantesCCF == null || cotizantesCCF.size() == 0) {
			cotizantesCCF = new ArrayList<Integer>();
			cotizantesCCF.addAll(Arrays.asList(new Integer[] { 1, 2, 18, 22, 30, 31, 47, 51, 55, 62 }));
		}
		return cotizantesCCF;
	}

	public static void setCotizantesCCF(List<Integer> cotizantesCCF) {
		ValidadorCotizanteSubsistema.cotizantesCCF = cotizantesCCF;
	}

	public static List<Integer> getCotizantesSENA() {
		if (cotizantesSENA == null || cotizantesSENA.size() == 0) {
			cotizantesSENA = new ArrayList<Integer>();
			cotizantesSENA.addAll(Arrays.asList(new Integer[] { 1, 18, 20, 22, 30, 31, 32, 47, 55, 62 }));
		}
		return cotizantesSENA;
	}

	public static void setCotizantesSENA(List<Integer> cotizantesSENA) {
		ValidadorCotizanteSubsistema.cotizantesSENA = cotizantesSENA;
	}

	public static List<Integer> getCotizantesICBF() {
		if (cotizantesICBF == null || cotizantesICBF.size() == 0) {
			cotizantesICBF = new ArrayList<Integer>();
			cotizantesICBF.addAll(Arrays.asList(new Integer[] { 1, 18, 20, 22, 30, 31, 32, 47, 55, 62 }));
		}
		return cotizantesICBF;
	}

	public static void setCotizantesICBF(List<Integer> cotizantesICBF) {
		ValidadorCotizanteSubsistema.cotizantesICBF = cotizantesICBF;
	}

	public static List<Integer> getCotizantesESAPMIN() {
		if (cotizantesESAPMIN == null || cotizantesESAPMIN.size() == 0) {
			cotizantesESAPMIN = new ArrayList<Integer>();
			cotizantesESAPMIN.addAll(Arrays.asList(new Integer[] { 1, 18, 20, 30, 62 }));
		}
		return cotizantesESAPMIN;
	}

	public static void setCotizantesESAPMIN(List<Integer> cotizantesESAPMIN) {
		ValidadorCotizanteSubsistema.cotizantesESAPMIN = cotizantesESAPMIN;
	}

	public static List<Integer> getCotizantesSALUD() {
		if (cotizantesSALUD == null || cotizantesSALUD.size() == 0) {
			cotizantesSALUD = new ArrayList<Integer>();
			cotizantesSALUD.addAll(Arrays.asList(new Integer[] { 1, 2, 3, 4, 12, 16, 18, 19, 20, 21, 22, 30, 31, 33,
					35, 36, 40, 42, 43, 44, 45, 47, 52, 53, 55, 56, 57, 58, 59, 60 }));
		}
		return cotizantesSALUD;
	}

	public static void setCotizantesSALUD(List<Integer> cotizantesSALUD) {
		ValidadorCotizanteSubsistema.cotizantesSALUD = cotizantesSALUD;
	}

	public static List<Integer> getCotizantesPENSION() {
		if (cotizantesPENSION == null || cotizantesPENSION.size() == 0) {
			cotizantesPENSION = new ArrayList<Integer>();
			cotizantesPENSION.addAll(Arrays.asList(new Integer[] { 1, 2, 3, 16, 18, 20, 22, 30, 31, 33, 34, 35, 36, 43,
					44, 47, 51, 52, 53, 54, 55, 57, 58, 59, 61 }));
		}
		return cotizantesPENSION;
	}

	public static void setCotizantesPENSION(List<Integer> cotizantesPENSION) {
		ValidadorCotizanteSubsistema.cotizantesPENSION = cotizantesPENSION;
	}

	public static List<Integer> getCotizantesRIESGOS() {
		if (cotizantesRIESGOS == null || cotizantesRIESGOS.size() == 0) {
			cotizantesRIESGOS = new ArrayList<Integer>();
			cotizantesRIESGOS.addAll(Arrays.asList(new Integer[] { 1, 2, 18, 19, 20, 21, 22, 23, 30, 31, 35, 36, 44, 45,
					47, 51, 53, 55, 57, 58, 59, 60 }));
		}
		return cotizantesRIESGOS;
	}

	public static void setCotizantesRIESGOS(List<Integer> cotizantesRIESGOS) {
		ValidadorCotizanteSubsistema.cotizantesRIESGOS = cotizantesRIESGOS;
	}

	public static List<Integer> getSubtipoCotizanteSinPENSION() {
		// Also read by subtipoAportaRiesgos, so changing it affects both pension and risks.
		if (subtipoCotizanteSinPENSION == null || subtipoCotizanteSinPENSION.size() == 0) {
			subtipoCotizanteSinPENSION = new ArrayList<Integer>();
			subtipoCotizanteSinPENSION.addAll(Arrays.asList(new Integer[] { 1, 2, 3, 4, 5, 6, 9, 12 }));
		}
		return subtipoCotizanteSinPENSION;
	}

	public static List<Integer> getCotizantesIndependientes() {
		if (cotizantesIndependientes == null || cotizantesIndependientes.size() == 0) {
			cotizantesIndependientes = new ArrayList<Integer>();
			cotizantesIndependientes.addAll(Arrays.asList(new Integer[] { 3, 16, 33, 52, 53, 57, 59, 60, 61 }));
		}
		return cotizantesIndependientes;
	}

	public static List<Integer> getCotizantesDependienteNovedadInfo() {
		if (cotizantesDependienteNovedadInfo == null || cotizantesDependienteNovedadInfo.size() == 0) {
			cotizantesDependienteNovedadInfo = new ArrayList<Integer>();
			cotizantesDependienteNovedadInfo.addAll(Arrays.asList(new Integer[] { 51, 23 }));
		}
		return cotizantesDependienteNovedadInfo;
	}

	public static void setCotizantesDependienteNovedadInfo(List<Integer> cotizantesDependienteNovedadInfo) {
		ValidadorCotizanteSubsistema.cotizantesDependienteNovedadInfo = cotizantesDependienteNovedadInfo;
	}

	public static void setCotizantesIndependientes(List<Integer> cotizantesIndependientes) {
		ValidadorCotizanteSubsistema.cotizantesIndependientes = cotizantesIndependientes;
	}

	public static void setSubtipoCotizanteSinPENSION(List<Integer> subtipoCotizanteSinPENSION) {
		ValidadorCotizanteSubsistema.subtipoCotizanteSinPENSION = subtipoCotizanteSinPENSION;
	}

	/**
	 * Used by subtipoSinAportePensionPeroDiasIBC together with the subtype list below.
	 */
	public static List<Integer> getCotizantesSinAportaPensionPeroDiasIBC() {
		if (cotizantesSinAportaPensionPeroDiasIBC == null || cotizantesSinAportaPensionPeroDiasIBC.size() == 0) {
			cotizantesSinAportaPensionPeroDiasIBC = new ArrayList<Integer>();
			cotizantesSinAportaPensionPeroDiasIBC.addAll(Arrays.asList(new Integer[] { 62 }));
		}
		return cotizantesSinAportaPensionPeroDiasIBC;
	}

	public static List<Integer> getSubTiposSinAportaPensionPeroDiasIBC() {
		if (subTiposSinAportaPensionPeroDiasIBC == null || subTiposSinAportaPensionPeroDiasIBC.size() == 0) {
			subTiposSinAportaPensionPeroDiasIBC = new ArrayList<Integer>();
			subTiposSinAportaPensionPeroDiasIBC.addAll(Arrays.asList(new Integer[] { 6 }));
		}
		return subTiposSinAportaPensionPeroDiasIBC;
	}

	public static void setCotizantesSinAportaPensionPeroDiasIBC(List<Integer> cotizantesSinAportaPensionPeroDiasIBC) {
		ValidadorCotizanteSubsistema.cotizantesSinAportaPensionPeroDiasIBC = cotizantesSinAportaPensionPeroDiasIBC;
	}

	public static void setSubTiposSinAportaPensionPeroDiasIBC(List<Integer> subTiposSinAportaPensionPeroDiasIBC) {
		ValidadorCotizanteSubsistema.subTiposSinAportaPensionPeroDiasIBC = subTiposSinAportaPensionPeroDiasIBC;
	}

	// Funciones generales según las especificaciones.
	public static boolean cotizanteIndAporteArl(int tipoCotizante, String periodo, String codigoARL) {
		// Type 3 pays ARL only for periods up to and including the fixed cutoff date in the code,
		// and only when its code is not in the no-contribution string. A null code is replaced
		// before the check.
		if (tipoCotizante == 3) {
			Date fechaPeriodo = FechaUtil.getDateFromPeriodo(periodo);
			Date fechaValida = FechaUtil.getDateFromString("2017-02-01");
			codigoARL = (codigoARL != null ? codigoARL : "");

			return fechaPeriodo.compareTo(fechaValida) <= 0
					&& !((String) Subsistema.RIESGOS.getCodigoSinAporte().get(0)).contains(codigoARL) ? true : false;
		} else {
			// Every other independent type, and type 58, pays regardless of period and code.
			if (getCotizantesIndependientes().contains(tipoCotizante) || tipoCotizante == 58) {
				return true;
			}
		}

		return false;
	}

	// Funciones generales según las especificaciones.
	public static boolean cotizanteIndSoloRiesgos(Cotizante pCotizante) {
		int tipoCotizante = pCotizante.getLineaTipoRegistro2().getTipoCotizante();
		String codigoARL = pCotizante.getLineaTipoRegistro2().getCodigoARLResolucion2087();
		String periodo = pCotizante.getLineaTipoRegistro1().getPeriodoNoSalud();
		String claseRiesgo = pCotizante.getLineaTipoRegistro2().getClaseRiesgoResolucion2087();

		// A risk-only independent must qualify under cotizanteIndAporteArl and have risk class "4"
		// or "5".
		boolean puedeAportanSoloR = cotizanteIndAporteArl(tipoCotizante, periodo, codigoARL)
				&& (claseRiesgo.equals("4") || claseRiesgo.equals("5"));
		// Any AFP, EPS or CCF flag means it also contributes elsewhere, so it is no longer
		// risk-only. A true result excludes it from health and pension.
		if (puedeAportanSoloR && (pCotizante.getLineaTipoRegistro2().isAportaAFP()
				|| pCotizante.getLineaTipoRegistro2().isAportaEps() || pCotizante.getLineaTipoRegistro2().isAportaCcf())) {
			puedeAportanSoloR = false;
		}

		return puedeAportanSoloR;
	}

	public static List<Integer> getSubTiposSinAporteSalud() {
		if (subTiposSinAporteSalud == null || subTiposSinAporteSalud.size() == 0) {
			subTiposSinAporteSalud = new ArrayList<Integer>();
			subTiposSinAporteSalud.addAll(Arrays.asList(new Integer[] { 9, 10 }));
		}
		return subTiposSinAporteSalud;
	}

	public static void setSubTiposSinAporteSalud(List<Integer> subTiposSinAporteSalud) {
		ValidadorCotizanteSubsistema.subTiposSinAporteSalud = subTiposSinAporteSalud;
	}

	public static List<Integer> getSubTiposAporteRiesgosOpcional() {
		if (subTiposSinAporteRiesgos == null || subTiposSinAporteRiesgos.size() == 0) {
			subTiposSinAporteRiesgos = new ArrayList<Integer>();
			subTiposSinAporteRiesgos.addAll(Arrays.asList(new Integer[] { 6 }));
		}
		return subTiposSinAporteRiesgos;
	}

	public static void setSubTiposSinAporteRiesgos(List<Integer> subTiposSinAporteRiesgos) {
		ValidadorCotizanteSubsistema.subTiposSinAporteRiesgos = subTiposSinAporteRiesgos;
	}

	public static List<Integer> getSubtipoCotizanteOpcionalPENSION() {
		if (subtipoCotizanteOpcionalPENSION == null || subtipoCotizanteOpcionalPENSION.size() == 0) {
			subtipoCotizanteOpcionalPENSION = new ArrayList<Integer>();
			subtipoCotizanteOpcionalPENSION.addAll(Arrays.asList(new Integer[] { 3, 4, 5 }));
		}
		return subtipoCotizanteOpcionalPENSION;
	}

	public static void setSubtipoCotizanteOpcionalPENSION(List<Integer> subtipoCotizanteOpcionalPENSION) {
		ValidadorCotizanteSubsistema.subtipoCotizanteOpcionalPENSION = subtipoCotizanteOpcionalPENSION;
	}

	public static boolean novedadAfectaDias(Cotizante pCotizante, com.jtccia.aportes.Subsistema subsistema) {
		int tipoCotizante = pCotizante.getLineaTipoRegistro2().getTipoCotizante();
		boolean diasMenor30 = false;
		// Both periods come from the header. Utilidades decides from them whether type 59 settles
		// proportionally with month-in-arrears rules.
		YearMonth periodoPension = YearMonth.of(pCotizante.getLineaTipoRegistro1().getAnnoPeriodoNOSalud(),
				pCotizante.getLineaTipoRegistro1().getMesPeriodoNOSalud());
		YearMonth periodoSalud = YearMonth.of(pCotizante.getLineaTipoRegistro1().getAnnoPeriodoSalud(),
				pCotizante.getLineaTipoRegistro1().getMesPeriodoSalud());
		boolean proporcional59 = Utilidades.aplicaIndependienteConMesVencido(periodoPension, periodoSalud);
		// Types 33 and 36 always keep 30 days outside the window between the Core partition start
		// and end periods.
		List<Integer> lstCotizanteSiempre30 = Arrays.asList(new Integer[] { 33, 36 });
		boolean esCotizanteSiempre30 = lstCotizanteSiempre30.contains(tipoCotizante)
				&& (periodoPension.isBefore(Core.PERIODO_INICIO_PARTICION_LINEAS_INDEPENDIENTE)
						|| periodoPension.isAfter(Core.PERIODO_FIN_PARTICION_LINEAS_INDEPENDIENTE)) ? true : false;
		// Uses the planilla-dependent list. That call also overwrites the shared
		// cotizantesMismoPeriodo field.
		if (getCotizantesMismoPeriodo(pCotizante.getLineaTipoRegistro1().getTipoPlanilla())
				.contains(tipoCotizante) && !esCotizanteSiempre30) {
			// Each C, R and P flag counts only for its own subsystem (PARAFISCALES, ARP, AFP). The
			// X flags count for all of them.
			boolean isIngC = (pCotizante.isIngC() && subsistema.equals(com.jtccia.aportes.Subsistema.PARAFISCALES));
			boolean isIngR = (pCotizante.isIngR() && subsistema.equals(com.jtccia.aportes.Subsistema.ARP));
			boolean isIngX = (pCotizante.isIngX());
			boolean isRetP = (pCotizante.isRetP() && subsistema.equals(com.jtccia.aportes.Subsistema.AFP));
			boolean isRetC = (pCotizante.isRetC() && subsistema.equals(com.jtccia.aportes.Subsistema.PARAFISCALES));
			boolean isRetR = (pCotizante.isRetR() && subsistema.equals(com.jtccia.aportes.Subsistema.ARP));
			boolean isRetX = (pCotizante.isRetX());
			// El tipo 36 solo iguala los días antes del fin de la partición de líneas.
			if ((isIngC || isIngR || isIngX)
					&& (tipoCotizante != 36 || (tipoCotizante == 36 && (periodoPension.isBefore(Core.PERIODO_FIN_PARTICION_LINEAS_INDEPENDIENTE))))) {
				diasMenor30 = true;
			} else if (proporcional59 && tipoCotizante == 59) {
				if (isRetP || isRetC || isRetR || isRetX) {
					diasMenor30 = true;
				}
			}
		} else {
			// Types outside the same-period list reduce days on an AFP retirement for AFP, or on
			// any entry, X retirement or type 51, unless they are always-30. Example: type 1 with
			// an entry flag returns true for every subsystem.
			if ((pCotizante.isRetP() && subsistema.equals(com.jtccia.aportes.Subsistema.AFP))
					|| ((pCotizante.isIng() || pCotizante.isRetX() || tipoCotizante == 51) && !esCotizanteSiempre30)) {
				diasMenor30 = true;
			}
		}
		return diasMenor30;
	}

	private static boolean cooperativaExcenta(String numIde) {
		// Only an explicit "N" entry exempts. A missing identification means the cooperative pays.
		String aporta = (String) CargadorArboles.getListaCooperativasExentas().get(numIde);
		if (aporta != null && aporta.equals("N")) {
			return true;
		}
		return false;
	}

	public static List<Integer> getCotizantesMismoPeriodo(String tipoPlanilla) {
		List<String> lstPlanillaIndependientes = Arrays.asList(new String[] { "I", "Y", "N" });
		// Builds new lists on every call and assigns them to the shared field, so the no-argument
		// getter later returns whichever list was built last. Planillas "I", "Y" and "N" add type
		// 40.
		cotizantesMismoPeriodo = Arrays.asList(new Integer[] { 3, 4, 16, 33, 34, 35, 36, 42, 43, 52, 53, 56, 57, 59, 60});
		if (lstPlanillaIndependientes.contains(tipoPlanilla)) {
			cotizantesMismoPeriodo = Arrays.asList(new Integer[] { 3, 4, 16, 33, 34, 35, 36, 40, 42, 43, 52, 53, 56, 57, 59, 60});
		}
		return cotizantesMismoPeriodo;
	}

	public static List<Integer> getCotizantesMismoPeriodo() {
		// The default includes type 40, matching the independent-planilla list.
		if (cotizantesMismoPeriodo == null || cotizantesMismoPeriodo.size() == 0) {
			cotizantesMismoPeriodo = new ArrayList<Integer>();
			cotizantesMismoPeriodo.addAll(Arrays.asList(new Integer[] { 3, 4, 16, 33, 34, 35, 36, 42, 43, 52, 53, 56, 57, 59, 40, 60 }));
		}
		return cotizantesMismoPeriodo;
	}

	public static void setCotizantesMismoPeriodo(List<Integer> cotizantesMismoPeriodo) {
		ValidadorCotizanteSubsistema.cotizantesMismoPeriodo = cotizantesMismoPeriodo;
	}

	public static List<Integer> getCotizantesCCFOpcional() {
		if (cotizantesCCFOpcional == null || cotizantesCCFOpcional.size() == 0) {
			cotizantesCCFOpcional = new ArrayList<Integer>();
			cotizantesCCFOpcional.addAll(Arrays.asList(new Integer[] { 3, 4, 16, 20, 32, 34, 35, 36, 53, 57, 59, 60 }));
		}
		return cotizantesCCFOpcional;
	}

	public static List<Integer> getCotizantesSenaIcbfOpcional() {
		// Read by the SENA and ICBF deciders, where membership makes them depend on the CCF flag.
		if (cotizantesSenaIcbfOpcional == null || cotizantesSenaIcbfOpcional.size() == 0) {
			cotizantesSenaIcbfOpcional = new ArrayList<Integer>();
			cotizantesSenaIcbfOpcional.addAll(Arrays.asList(new Integer[] { 20, 32 }));
		}
		return cotizantesSenaIcbfOpcional;
	}

	public static void setCotizantesCCFOpcional(List<Integer> cotizantesCCFOpcional) {
		ValidadorCotizanteSubsistema.cotizantesCCFOpcional = cotizantesCCFOpcional;
	}

	public static List<Integer> getCotizantesPensionOpcional() {
		if (cotizantesPensionOpcional == null || cotizantesPensionOpcional.size() == 0) {
			cotizantesPensionOpcional = new ArrayList<Integer>();
			cotizantesPensionOpcional.addAll(Arrays.asList(new Integer[] { 4, 32, 60, 62 }));
		}
		return cotizantesPensionOpcional;
	}

	public static List<Integer> getCotizantesSaludOpcional() {
		if (cotizantesSaludOpcional == null || cotizantesSaludOpcional.size() == 0) {
			cotizantesSaludOpcional = new ArrayList<Integer>();
			cotizantesSaludOpcional.addAll(Arrays.asList(new Integer[] { 32 }));
		}
		return cotizantesSaludOpcional;
	}

	public static List<Integer> getCotizantesRiesgosOpcional() {
		if (cotizantesRiesgosOpcional == null || cotizantesRiesgosOpcional.size() == 0) {
			cotizantesRiesgosOpcional = new ArrayList<Integer>();
			cotizantesRiesgosOpcional.addAll(Arrays.asList(new Integer[] { 16, 32, 33, 34 }));
		}
		return cotizantesRiesgosOpcional;
	}

	public static int getDiasRiesgosIgualSubsistemas(Cotizante pCotizante) {
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		int dias = linea.getDiasArp();
		// Starts from the ARL days. Equalization is skipped for types 51 and 18 and for lines with
		// an R entry or retirement.
		if (!cotizanteIbcDiferentes(pCotizante) && !pCotizante.isRetR() && !pCotizante.isIngR()) {
			// Pension days win when pension applies for DIAS, are positive and there is no P
			// retirement; otherwise positive health days are used. Example: ARL 20, AFP 30 with
			// pension paying returns 30.
			if (cotizanteAportaPension(pCotizante, TipoValidacion.DIAS) && linea.getDiasAfp() > 0
					&& !pCotizante.isRetP()) {
				dias = linea.getDiasAfp();
			} else if (cotizanteAportaSalud(pCotizante, TipoValidacion.DIAS) && linea.getDiasEps() > 0) {
				dias = linea.getDiasEps();
			}
		}
		return dias;
	}

	public static long getIBCRiesgosIgualSubsistemas(Cotizante pCotizante) {
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		long ibc = linea.getIbcArp();
		List<Integer> lstSubtiposSinArl = Arrays.asList(new Integer[] { 1, 2 });
		// Mirrors the days logic, but reads the entry and retirement flags from the line rather
		// than the contributor.
		if (!cotizanteIbcDiferentes(pCotizante) && !linea.isRetR() && !linea.isIngR()) {
			if (cotizanteAportaPension(pCotizante, TipoValidacion.IBC) && linea.getIbcAfp() > 0
					&& !linea.isRetP()) {
				ibc = linea.getIbcAfp();
			} else if (cotizanteAportaSalud(pCotizante, TipoValidacion.IBC) && linea.getIbcEps() > 0
					&& !lstSubtiposSinArl.contains(linea.getSubTipoCotizante())) {
				ibc = linea.getIbcEps();
			}
		}
		return ibc;
	}

	private static boolean aporteOpcional(Cotizante pCotizante) {
		LineaRegistroTipo1 linea = pCotizante.getLineaTipoRegistro1();
		// Both conditions are required. Every subsystem decider uses this to let the line's own
		// flag or rate decide.
		if (linea.validarPorPlanilla() && linea.isGeneracionManual()) {
			return true;
		}
		return false;
	}

	/**
	 * Figuras validar que trabajadores con salario integral sin aporte en salud por
	 * ley
	 * 
	 * @param pCotizante cotizante
	 * @return validación
	 */
	public static boolean sinAporteSalud(Cotizante pCotizante) {
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		// True only for type 30 with subtype 6.
		if (linea.getTipoCotizante() == 30) {
			if (linea.getSubTipoCotizante() == 6) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Validar días validación independientes para dias proporcionales contra salud
	 * o riesgos
	 * 
	 * @param pCotizante cotizante
	 * @return validación
	 */
	public static boolean esIndependienteMenos30Dias(Cotizante pCotizante) {
		List<Integer> lstCotizanteSoloIng = Arrays.asList(new Integer[] { 3, 16, 53, 57, 60, 61 });
		LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
		boolean proporcionalDias = false;
		// Types 3, 16, 53, 57, 60 and 61 are proportional only with an entry flag, and type 59
		// with an entry or a retirement. Every other type is always proportional.
		if (lstCotizanteSoloIng.contains(linea2.getTipoCotizante())) {
			if (linea2.isIng()) {
				proporcionalDias = true;
			}
		} else if (linea2.getTipoCotizante() == 59) {
			if (linea2.isIng() || linea2.isRet()) {
				proporcionalDias = true;
			}
		} else {
			proporcionalDias = true;
		}
		return proporcionalDias;
	}

	public static boolean cotizante33OpcionalRiesgosU(Cotizante pCotizante) {
		// Parses the "periodoBeneficiarioPensional" parameter and the header period plus "-01" as
		// ISO dates. An unparsable value raises DateTimeParseException.
		LocalDate fechaPeriodoBeneficiarioPensional = LocalDate
				.parse((CharSequence) ParametrosInterssi.getMapaParametros().get("periodoBeneficiarioPensional"));
		LocalDate fechaCargue = LocalDate
				.parse(pCotizante.getLineaTipoRegistro1().getPeriodoNoSalud() + "-01");
		boolean isCot33ConARL = true;
		// Returns false once the load period reaches or passes the parameter date. A period equal
		// to the parameter's month start also gives false.
		if (fechaPeriodoBeneficiarioPensional.isBefore(fechaCargue)
				|| fechaPeriodoBeneficiarioPensional.isEqual(fechaCargue)) {
			isCot33ConARL = false;
		}
		return isCot33ConARL;
	}

	public static boolean esCotizanteUPC(Cotizante pCotizante) {
		if (pCotizante.getLineaTipoRegistro2()
				.getTipoCotizante() == TipoCotizante.BENEFICIARIO_UPC_ADICIONAL.getValue()) {
			return true;
		}
		return false;
	}

	public static boolean getCotizantesSinParticionLineas(Cotizante pCotizante) {
		ArrayList<Integer> cotizantesSinParticion = new ArrayList<Integer>();
		cotizantesSinParticion.addAll(Arrays.asList(new Integer[] { 51 }));
		// True only for type 51, built fresh on each call.
		if (cotizantesSinParticion.contains(pCotizante.getLineaTipoRegistro2().getTipoCotizante())) {
			return true;
		}
		return false;
	}

	public static boolean getCotizantesSinAfectacionNovAusentismp(Cotizante pCotizante) {
		ArrayList<Integer> cotizantesSinParticion = new ArrayList<Integer>();
		cotizantesSinParticion.addAll(Arrays.asList(new Integer[] { 23 }));
		// True only for type 23.
		if (cotizantesSinParticion.contains(pCotizante.getLineaTipoRegistro2().getTipoCotizante())) {
			return true;
		}
		return false;
	}

	public static void setCotizantesSinParticionLineas(List<Integer> cotizantesSinParticionLineas) {
		ValidadorCotizanteSubsistema.cotizantesSinParticionLineas = cotizantesSinParticionLineas;
	}

	public static boolean debeAportarEsapMin(Cotizante pCotizante) {
		LineaRegistroTipo2 linea2 = pCotizante.getLineaTipoRegistro2();
		// Removing dashes turns a "YYYY-MM" period into YYYYMM, so the value can be compared
		// numerically with the "noAportaESAP" parameter. A non-numeric value raises
		// NumberFormatException.
		int periodoBase = Integer
				.parseInt(pCotizante.getLineaTipoRegistro1().getPeriodoSalud().replace("-", ""));
		Integer perMaximo = Integer.parseInt((String) ParametrosInterssi.getMapaParametros().get("noAportaESAP"));
		// Requires ESAP eligibility and no novelty that affects the CCF contribution.
		if (cotizanteAportaESAPMIN(pCotizante) && !linea2.novedadAfectaAporteCCF()) {
			if (periodoBase >= perMaximo) {
				// From the threshold period onward, the aportante needs an entry in the ESAP map
				// keyed by document type and number joined together.
				if (ConfiguracionesHelper.getMapaAportanteEsap() != null && ConfiguracionesHelper
						.getMapaAportanteEsap().get(pCotizante.getLineaTipoRegistro1().getTipoDocumento()
								+ pCotizante.getLineaTipoRegistro1().getNumeroDocumento()) != null) {
					return true;
				}
			} else {
				// Before the threshold, the aportante's own EM flag decides.
				if (pCotizante.getLineaTipoRegistro1().getRegistroAportante().isAportaEM()) {
					return true;
				}
			}
		}
		return false;
	}
}
