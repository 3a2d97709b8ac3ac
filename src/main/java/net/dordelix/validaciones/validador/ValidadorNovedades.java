/*
 * Validates the novelty flags on a contributor's current type-2 line and reports every problem
 * through the contributor's registrarErrores instead of throwing. Most public validators run the
 * same chain: allowed characters for the field, date presence against the flag, dates inside the
 * header period, line partition through ValidadorNovedadesXFecha.validarParticionLineas, novelties
 * allowed for the contributor type through the ValidadorNovedadesXCotizante singleton, and finally
 * the correction/addition pairing of type N planillas. Most steps return after the first error
 * they report. The empleadosDobleLinea map is shared by all calls on one instance: several
 * validators add the contributor's key before the partition check, and validarNovedadVCT reads it
 * later, so the same instance must see a contributor's lines and the validators that add the key
 * must run before the VCT check relies on it.
 */
package net.dordelix.validaciones.validador;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.dordelix.pila.nucleo.Subsistema;
import net.dordelix.pila.nucleo.biz.fields.SubtipoCotizante;
import net.dordelix.pila.nucleo.biz.fields.TipoCotizante;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.FinalidadPlanilla;
import net.dordelix.validaciones.general.TipoValidacion;
import net.dordelix.validaciones.to.ENovedad;

/**
 * Each public method checks one novelty field of pCotizante.getLineaTipoRegistro2(), compares it
 * with the other type-2 lines in getListaRegistro2() when needed, and reads the header line for
 * the planilla type and the period; the try/catch blocks rethrow the same exception, so anything
 * raised by the helpers reaches the caller unchanged.
 */
public class ValidadorNovedades {

	// Cotizantes con lineas partidas por novedades, clave: tipo + numero de documento
	ConcurrentHashMap<String, Integer> empleadosDobleLinea = new ConcurrentHashMap<String, Integer>();

	/**
	 * Validates the ingress field (2-15). The shared ING rules in validacionesING always run
	 * first, even for a blank flag; a return inside that helper ends only the helper, so the
	 * type-permission check below still runs for a non-blank value.
	 */
	public void validarNovedadING(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
			char valor = linea.getIng();

			// Runs before the blank test so that a blank flag with an ingress date, or duplicate
			// ingress on other lines, is still reported.
			validacionesING(pCotizante);
			if (valor == ' ')
				return;

			// An empty string from validarNovedadesPermitidasCargue means the value is allowed for
			// this contributor type and subtype; any other string is the message to report.
			String error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue(valor + "", ENovedad.ING,
					linea.getTipoCotizante(), linea.getSubTipoCotizante());

			if (error.equals("")) {
				// Only an allowed flag reaches the check that independent contributors with an X
				// ingress contribute to all subsystems; a refused flag is reported on 2-15
				// instead.
				validarNovedadIngresoRetiroX(pCotizante, linea.isIngX(), "2-15", ENovedad.ING.getValor());
				return;
			}

			pCotizante.registrarErrores(CodigoError.ERROR, error, "2-15", valor + "", linea);

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Validates the retirement field (2-16). validacionesRET applies the character, date and
	 * contributor-type rules; the block below adds the permission check, a repeated period check
	 * and the partition rule before the all-subsystems check on an X retirement.
	 */
	public void validarNovedadRET(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
			char valor = linea.getRet();

			validacionesRET(pCotizante);

			if (valor != ' ') {
				String error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue(valor + "", ENovedad.RET,
						linea.getTipoCotizante(), linea.getSubTipoCotizante());

				if (!error.equals("")) {
					pCotizante.registrarErrores(CodigoError.ERROR, error, "2-16", valor + "", linea, "");
					return;
				}

				// The out-of-period date check is skipped when the line's correction mark is 'A',
				// so an addition line of a type N planilla may carry a retirement date outside the
				// header period.
				if (linea.getFechaRetiro() != null && linea.getCorrecciones() != 'A'
						&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaRetiro(), ENovedad.RET,
								encabezado.getPeriodoNoSalud())) {

					String valorEncontrado = linea.convertFecha(linea.getFechaRetiro());
					pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.RET.getValor(),
							"2-79", valorEncontrado, linea);
				}

				// With more than one type-2 line outside type N planillas, at least one line must
				// carry ING, SLN, IGE, LMA, VAC, VCT, VSP or IRP days greater than zero. For
				// example, two lines where only one has RET and neither has any of those novelties
				// yields PARTICION_LINEAS_RET_1.
				if (pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 1
						&& !pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N")) {

					LineaRegistroTipo2 lineaIng = pCotizante
							.getListaRegistro2()
							.stream()
							.filter(l -> l.isIng() || l.isSLN() || l.isIge() || l.isLma() || l.isVac()
									|| l.getIrp() > 0 || l.isVct() || l.isVsp()).findFirst().orElse(null);

					if (lineaIng == null) {
						pCotizante.registrarErrores(CodigoError.PARTICION_LINEAS_RET_1,
								ENovedad.RET.getValor(), "2-16", "", linea);
						return;
					}
				}
				// Reached only when no earlier retirement error returned; isRetX tells the helper
				// whether the retirement is marked X.
				validarNovedadIngresoRetiroX(pCotizante, linea.isRetX(), "2-16", ENovedad.RET.getValor());
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * El campo 2-23 solo permite la X.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarNovedadVST(Cotizante pCotizante) throws Exception {
		// Validates the VST field (2-23), which accepts only 'X' or blank.
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
			char valor = linea.getVst();

			boolean novedadIncorrecta = valor != 'X' && valor != ' ';
			if (novedadIncorrecta) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_VST_1, "2-23", linea.getVst() + "", linea);
				return;
			}

			// Contributor type 33 with subtype 11 may not mark VST; the reported value is the
			// formatted contributor type rather than the flag.
			if ((linea.isTipoCotizanteIncluido(33) && linea.isSubTipoCotizanteIncluido(11)) && valor == 'X') {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_VST_NO_VALIDA_TIPO_COTIZANTE, "2-23",
						linea.getTipoCotizanteFormato(), linea);
				return;
			}

			String error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue(valor + "", ENovedad.VST,
					linea.getTipoCotizante(), linea.getSubTipoCotizante());
			if (!error.equals("")) {
				pCotizante.registrarErrores(CodigoError.ERROR, error, "2-23", valor + "", linea);
				return;
			}

			// The partition check receives the whole novelty set of the line, the header period
			// and the shared map, and returns an empty string when the split of lines is
			// acceptable.
			error = ValidadorNovedadesXFecha.validarParticionLineas(ENovedad.VST, linea.getNovedades(),
					encabezado.getPeriodoNoSalud(), empleadosDobleLinea, linea.getTipoDocumento(),
					linea.getNumeroDocumento(), null, linea.getCorrecciones());
			if (!error.equals("")) {
				pCotizante.registrarErrores(CodigoError.ERROR, error, "2-23", valor + "", linea);
				return;
			}

			// In a type N planilla, a correction line ('C') sent with the omitted-novelties
			// purpose may carry VST only if the totals of the 'A' lines also carry it, or if there
			// is a contribution difference between A and C (isDiferenciasAporteAC); otherwise
			// NOVEDAD_PLANILLA_N_1 is reported.
			if (encabezado.getTipoPlanilla().equals("N")
					&& pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C'
					&& encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)
					&& linea.isVst() && !pCotizante.getTotalesLineasA().isVst() && !pCotizante.isDiferenciasAporteAC()) {

				pCotizante.registrarErrores(CodigoError.NOVEDAD_PLANILLA_N_1, "VST", "2-23", linea.getVst() + "", linea);
				return;
			}

			// The A/C pairing check runs only for a marked flag, so a blank VST never requires a
			// matching novelty on the opposite line.
			if (valor != ' ')
				validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.VST);

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * El campo 2-21 solo permite la X.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarNovedadVSP(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// isValidacion5858 gates the "date is mandatory when the flag is set" rules here and
			// in the other dated validators; without it a flag with no start date is accepted.
			boolean validacionRes5858 = linea.isValidacion5858();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
			char valor = linea.getVsp();

			boolean novedadIncorrecta = valor != 'X' && valor != ' ';
			if (novedadIncorrecta) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_VSP_1, "2-21", valor + "", linea);
				return;
			}

			if ((linea.isTipoCotizanteIncluido(33) && linea.isSubTipoCotizanteIncluido(11)) && valor == 'X') {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_VSP_NO_VALIDA_TIPO_COTIZANTE, "2-21",
						linea.getVsp() + "", linea);
				return;
			}

			// Errors recorded on the line while its fields were parsed are copied to the
			// contributor; only FECHA_INICIO_VSP_1 is relayed, attached to the start-date field
			// 2-80.
			if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
				linea.getLstErrores().stream()
						.filter(f -> f.getError().equals(CodigoError.FECHA_INICIO_VSP_1))
						.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.VSP.getValor(), "2-80", c
								.getValorEncontrado(), linea));
			}

			// Flag and date must agree: a marked VSP needs a start date when isValidacion5858
			// holds, and a blank VSP must not carry one. VSP has only a start date, so no end-date
			// rules follow.
			if (valor != ' ' && validacionRes5858 && linea.getFechaInicioVSP() == null) {
				pCotizante.registrarErrores(CodigoError.FECHA_INICIO_VSP_2, "2-80", "", linea);
				return;
			}

			if (valor == ' ' && linea.getFechaInicioVSP() != null) {
				pCotizante.registrarErrores(CodigoError.FECHA_INICIO_VSP_3, "2-80", linea
						.convertFecha(linea.getFechaInicioVSP()), linea);
				return;
			}

			if (valor != ' ') {
				if (linea.getFechaInicioVSP() != null
						&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaInicioVSP(),
								ENovedad.VSP, encabezado.getPeriodoNoSalud())) {

					String valorEncontrado = linea.convertFecha(linea.getFechaInicioVSP());
					pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.VSP.getValor(),
							"2-80", valorEncontrado, linea);
					return;
				}

				// Marks this contributor as having lines split by novelties before the partition
				// check, which receives the same map; for example a contributor with document type
				// CC and number 123 is stored under the key "CC123".
				if (pCotizante.getListaRegistro2().size() > 0)
					empleadosDobleLinea.put(linea.getTipoDocumento() + linea.getNumeroDocumento(), 1);

				String error = ValidadorNovedadesXFecha.validarParticionLineas(ENovedad.VSP, linea.getNovedades(),
						encabezado.getPeriodoNoSalud(), empleadosDobleLinea, linea.getTipoDocumento(),
						linea.getNumeroDocumento(), null, linea.getCorrecciones());

				// A partition error for VSP is reported only when isValidacion5858 holds and the
				// same line also carries SLN, VAC, LMA, IGE or VCT; in every other case the
				// message is dropped and the permission check runs next.
				if (!error.equals("") && validacionRes5858
						&& (linea.isSLN() || linea.isVac() || linea.isLma() || linea.isIge() || linea.isVct())) {
					pCotizante.registrarErrores(CodigoError.ERROR, error, "2-21", linea.getVsp() + "", linea);
					return;
				}

				error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue(valor + "", ENovedad.VSP,
						linea.getTipoCotizante(), linea.getSubTipoCotizante());

				if (!error.equals("")) {
					pCotizante.registrarErrores(CodigoError.ERROR, error, "2-21", valor + "", linea);
					return;
				}
				validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.VSP);
			}

			// Same type N rule as for VST. It sits outside the non-blank block, but linea.isVsp()
			// keeps it from firing for a line without the novelty.
			if (encabezado.getTipoPlanilla().equals("N")
					&& pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C'
					&& encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)
					&& linea.isVsp() && !pCotizante.getTotalesLineasA().isVsp() && !pCotizante.isDiferenciasAporteAC()) {

				pCotizante.registrarErrores(CodigoError.NOVEDAD_PLANILLA_N_1, "VSP", "2-21", linea.getVsp() + "",
						linea);
				return;
			}

		} catch (Exception e) {
			throw e;
		}
	}

	public void validarNovedadSLN(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			int tipoEntidadAportante = encabezado.getRegistroAportante().getTipoEntidad();
			boolean validacionRes5858 = linea.isValidacion5858();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
			char valor = linea.getSln();

			// 'C' is accepted besides 'X' and blank only when the contributor entity type is 1;
			// for any other entity type the rule narrows to 'X' or blank, and the error code
			// changes.
			boolean novedadIncorrecta = valor != 'X' && valor != ' ' && valor != 'C';
			if (tipoEntidadAportante != 1)
				novedadIncorrecta = valor != 'X' && valor != ' ';

			// Parse-time date errors are relayed before the character checks, so they are reported
			// even when the flag value is rejected next; start errors go to 2-81 and end errors to
			// 2-82, both labelled with the SUS novelty name.
			if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
				linea.getLstErrores().stream()
						.filter(f -> f.getError().equals(CodigoError.FECHA_INICIO_SLN_1))
						.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.SUS.getValor(), "2-81", c
								.getValorEncontrado(), linea));
			}

			if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
				linea.getLstErrores().stream()
						.filter(f -> f.getError().equals(CodigoError.FECHA_FIN_SLN_1))
						.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.SUS.getValor(), "2-82", c
								.getValorEncontrado(), linea));
			}

			// Example: entity type 2 with value 'C' fails the narrowed rule and yields
			// NOVEDAD_SLN_7. With entity type 1, only a value outside 'X', 'C' and blank reaches
			// NOVEDAD_SLN_1 below.
			if (tipoEntidadAportante != 1 && novedadIncorrecta) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_SLN_7, "2-24", linea.getSln() + "", linea);
				return;
			}

			if (novedadIncorrecta) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_SLN_1, "2-24", linea.getSln() + "", linea);
				return;
			}

			// Contributor types 16, 19, 12 and 53, and type 33 with subtype 11, may not carry SLN
			// in either the 'X' or the 'C' form.
			if ((linea.isTipoCotizanteIncluido(16, 19, 12, 53)) && (valor == 'X' || valor == 'C')) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_SLN_NO_VALIDA_TIPO_COTIZANTE,
						linea.getTipoCotizanteFormato(), "2-24", linea.getSln() + "", linea);
				return;
			}

			if ((linea.isTipoCotizanteIncluido(33) && linea.isSubTipoCotizanteIncluido(11)) && (valor == 'X' || valor == 'C')) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_SLN_NO_VALIDA_TIPO_COTIZANTE,
						linea.getTipoCotizanteFormato(), "2-24", linea.getSln() + "", linea);
				return;
			}

			// A line with SLN may not also carry VSP, VST, IGE, LMA, VAC, AVP or VCT. Different
			// novelties of this kind must sit on separate lines of the same contributor.
			if (linea.isSLN()
					&& (linea.isVsp() || linea.isVst() || linea.isIge() || linea.isLma() || linea.isVac()
							|| linea.isAvp() || linea.isVct())) {
				pCotizante.registrarErrores(CodigoError.NOVEDADES_NO_VALIDAS_CON_SLN, "2-24", linea.getSln() + "",
						linea);
				return;
			}

			// The flag and the two dates are checked in this order: missing start, stray start,
			// missing end, stray end. Only the first failure is reported. Missing dates count only
			// when isValidacion5858 holds.
			if (valor != ' ' && validacionRes5858 && linea.getFechaInicioSLN() == null) {
				pCotizante.registrarErrores(CodigoError.FECHA_INICIO_SLN_2, "2-81", "", linea);
				return;
			}

			if (valor == ' ' && linea.getFechaInicioSLN() != null) {
				pCotizante.registrarErrores(CodigoError.FECHA_INICIO_SLN_3, "2-81", linea
						.convertFecha(linea.getFechaInicioSLN()), linea);
				return;
			}

			if (valor != ' ' && validacionRes5858 && linea.getFechaFinSLN() == null) {
				pCotizante.registrarErrores(CodigoError.FECHA_FIN_SLN_2, "2-82", "", linea);
				return;
			}

			if (valor == ' ' && linea.getFechaFinSLN() != null) {
				pCotizante.registrarErrores(CodigoError.FECHA_FIN_SLN_3, "2-82", linea.convertFecha(linea
						.getFechaFinSLN()), linea);
				return;
			}

			// For a marked SLN, both dates must fall within the header period, the lines must
			// partition correctly, and the novelty must be allowed for the contributor type, in
			// that order, before the type N pairing check.
			if (valor != ' ') {
				String valorEncontrado = null;

				if (linea.getFechaInicioSLN() != null
						&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaInicioSLN(),
								ENovedad.SLN, encabezado.getPeriodoNoSalud())) {

					valorEncontrado = linea.convertFecha(linea.getFechaInicioSLN());
					pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.SLN.getValor(),
							"2-81", valorEncontrado, linea);
					return;
				}

				if (linea.getFechaFinSLN() != null
						&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaFinSLN(), ENovedad.SLN,
								encabezado.getPeriodoNoSalud())) {

					valorEncontrado = linea.convertFecha(linea.getFechaFinSLN());
					pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.SLN.getValor(),
							"2-82", valorEncontrado, linea);
					return;
				}

				if (pCotizante.getListaRegistro2().size() > 0)
					empleadosDobleLinea.put(linea.getTipoDocumento() + linea.getNumeroDocumento(), 1);

				String error = null;

				error = ValidadorNovedadesXFecha.validarParticionLineas(ENovedad.SLN, linea.getNovedades(),
						encabezado.getPeriodoNoSalud(), empleadosDobleLinea, linea.getTipoDocumento(),
						linea.getNumeroDocumento(), null, linea.getCorrecciones());

				// The reported value joins the flag and the formatted end date, for example "X "
				// followed by the date as convertFecha prints it.
				if (!error.equals("")) {
					pCotizante.registrarErrores(CodigoError.ERROR, error, "2-24", linea.getSln() + " "
							+ linea.convertFecha(linea.getFechaFinSLN()), linea);
					return;
				}

				error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue(valor + "", ENovedad.SLN,
						linea.getTipoCotizante(), linea.getSubTipoCotizante());

				if (!error.equals("")) {
					pCotizante.registrarErrores(CodigoError.ERROR, error, "2-24", valor + "", linea, "");
					return;
				}

				validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.SLN);
			}

			/**
			 * Planilla tipo N con C: novedad SLNC
			 */
			if (pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 0) {

				int lineaCotizacion = -1;
				int lineaSLN = -1;
				Integer totalDiasCotizaEPS = 0;
				Integer totalDiasCotizaCCF = 0;
				int totalDiasRiesgos = 0;
				Integer diasTotales = 0;
				Integer diasTotalesCCF = 0;
				int consSLNX = 0;
				int consSLNC = 0;
				for (int i = 0; i < pCotizante.getListaRegistro2().size(); i++) {
					LineaRegistroTipo2 l = pCotizante.getListaRegistro2().get(i);
					diasTotales += l.getDiasEps();
					diasTotalesCCF += l.getDiasCcf();

					if (l.isSLNX())
						consSLNX = l.getIndiceLinea();
					else if (l.isSLNC())
						consSLNC = l.getIndiceLinea();
				}

				// Type N rule for the 'C' form of SLN. Unlike the VST and VSP checks, the error
				// needs a contribution difference between A and C (isDiferenciasAporteAC true),
				// together with a correction line whose A totals lack SLNC.
				if (encabezado.getTipoPlanilla().equals("N")
						&& pCotizante.getLineaTipoRegistro2().getCorrecciones() == 'C'
						&& encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)
						&& linea.isSLNC() && !pCotizante.getTotalesLineasA().isSLNC()
						&& pCotizante.isDiferenciasAporteAC()) {

					pCotizante.registrarErrores(CodigoError.NOVEDAD_PLANILLA_N_2, "SLNC", "2-24", linea.getSln() + "",
							linea);
					return;
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * El campo 2-25 solo permite la X.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarNovedadIGE(Cotizante pCotizante) throws Exception {
		// Validates the IGE field (2-25) and its start (2-83) and end (2-84) dates, with the same
		// order of checks as SLN but without the contributor-type and coexistence rules.
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			boolean validacionRes5858 = linea.isValidacion5858();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
			char valor = linea.getIge();

			boolean novedadIncorrecta = valor != 'X' && valor != ' ';
			if (novedadIncorrecta) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_IGE_1, "2-25", linea.getIge() + "", linea);
				return;
			}

			// Relays parse-time date errors of the line. They are copied even when later checks
			// pass, and both filters may add an error for the same line.
			if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
				linea.getLstErrores().stream()
						.filter(f -> f.getError().equals(CodigoError.FECHA_INICIO_IGE_1))
						.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.IGE.getValor(), "2-83", c
								.getValorEncontrado(), linea));
			}

			if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
				linea.getLstErrores().stream()
						.filter(f -> f.getError().equals(CodigoError.FECHA_FIN_IGE_1))
						.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.IGE.getValor(), "2-84", c
								.getValorEncontrado(), linea));
			}

			// A blank flag with either date present is rejected, and a marked flag without a date
			// is rejected only when isValidacion5858 holds.
			if (valor != ' ' && validacionRes5858 && linea.getFechaInicioIGE() == null) {
				pCotizante.registrarErrores(CodigoError.FECHA_INICIO_IGE_2, "2-83", "", linea);
				return;
			}

			if (valor == ' ' && linea.getFechaInicioIGE() != null) {
				pCotizante.registrarErrores(CodigoError.FECHA_INICIO_IGE_3, "2-83", linea
						.convertFecha(linea.getFechaInicioIGE()), linea);
				return;
			}

			if (valor != ' ' && validacionRes5858 && linea.getFechaFinIGE() == null) {
				pCotizante.registrarErrores(CodigoError.FECHA_FIN_IGE_2, "2-84", "", linea);
				return;
			}

			if (valor == ' ' && linea.getFechaFinIGE() != null) {
				pCotizante.registrarErrores(CodigoError.FECHA_FIN_IGE_3, "2-84", linea.convertFecha(linea
						.getFechaFinIGE()), linea);
				return;
			}

			// Everything after this point needs a marked IGE; a blank flag that passed the date
			// checks has nothing more to verify.
			if (valor == ' ')
				return;

			{
				String valorEncontrado = null;
				if (linea.getFechaInicioIGE() != null
						&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaInicioIGE(),
								ENovedad.IGE, encabezado.getPeriodoNoSalud())) {

					valorEncontrado = linea.convertFecha(linea.getFechaInicioIGE());
					pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.IGE.getValor(),
							"2-83", valorEncontrado, linea);
					return;
				}

				if (linea.getFechaFinIGE() != null
						&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaFinIGE(), ENovedad.IGE,
								encabezado.getPeriodoNoSalud())) {

					valorEncontrado = linea.convertFecha(linea.getFechaFinIGE());
					pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.IGE.getValor(),
							"2-84", valorEncontrado, linea);

					return;
				}

				// Adds the contributor to the shared split-lines map before the partition check,
				// so that validarParticionLineas and the later VCT check see it.
				if (pCotizante.getListaRegistro2().size() > 0)
					empleadosDobleLinea.put(linea.getTipoDocumento() + linea.getNumeroDocumento(), 1);

				String error = null;

				// Partition, then permission by contributor type, then the type N pairing; the
				// first failure ends the method.
				error = ValidadorNovedadesXFecha.validarParticionLineas(ENovedad.IGE, linea.getNovedades(),
						encabezado.getPeriodoNoSalud(), empleadosDobleLinea, linea.getTipoDocumento(),
						linea.getNumeroDocumento(), null, linea.getCorrecciones());

				if (!error.equals("")) {
					pCotizante.registrarErrores(CodigoError.ERROR, error, "2-25", linea.getIge() + " "
							+ linea.convertFecha(linea.getFechaFinIGE()), linea);
					return;
				}

				error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue(valor + "", ENovedad.IGE,
						linea.getTipoCotizante(), linea.getSubTipoCotizante());

				if (!error.equals("")) {
					pCotizante.registrarErrores(CodigoError.ERROR, error, "2-25", valor + "", linea, "");
					return;
				}

				validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.IGE);
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * El campo 2-26 solo permite la X.
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarNovedadLMA(Cotizante pCotizante) throws Exception {
		// Validates the LMA field (2-26) with start (2-85) and end (2-86) dates, following the
		// same chain as IGE.
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			boolean validacionRes5858 = linea.isValidacion5858();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
			char valor = linea.getLma();

			boolean novedadIncorrecta = valor != 'X' && valor != ' ';
			if (novedadIncorrecta) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_LMA_1, "2-26", linea.getLma() + "", linea);
				return;
			}

			if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
				linea.getLstErrores().stream()
						.filter(f -> f.getError().equals(CodigoError.FECHA_INICIO_LMA_1))
						.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.LMA.getValor(), "2-85",
								c.getValorEncontrado(), linea));
			}

			if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
				linea.getLstErrores().stream()
						.filter(f -> f.getError().equals(CodigoError.FECHA_FIN_LMA_1))
						.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.LMA.getValor(), "2-86",
								c.getValorEncontrado(), linea));
			}

			// The start-date rules test linea.isLma() while the end-date rules below test the raw
			// character; both read the same field of the line.
			if (linea.isLma() && validacionRes5858 && linea.getFechaInicioLMA() == null) {
				pCotizante.registrarErrores(CodigoError.FECHA_INICIO_LMA_2, "2-85", "", linea);
				return;
			}

			if (!linea.isLma() && linea.getFechaInicioLMA() != null) {
				pCotizante.registrarErrores(CodigoError.FECHA_INICIO_LMA_3, "2-85", linea
						.convertFecha(linea.getFechaInicioLMA()), linea);
				return;
			}

			if (valor != ' ' && validacionRes5858 && linea.getFechaFinLMA() == null) {
				pCotizante.registrarErrores(CodigoError.FECHA_FIN_LMA_2, "2-86", "", linea);
				return;
			}

			if (valor == ' ' && linea.getFechaFinLMA() != null) {
				pCotizante.registrarErrores(CodigoError.FECHA_FIN_LMA_3, "2-86", linea.convertFecha(linea
						.getFechaFinLMA()), linea);
				return;
			}

			if (valor == ' ')
				return;

			{
				String valorEncontrado = null;

				if (linea.getFechaInicioLMA() != null
						&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaInicioLMA(),
								ENovedad.LMA, encabezado.getPeriodoNoSalud())) {

					valorEncontrado = linea.convertFecha(linea.getFechaInicioLMA());
					pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.LMA.getValor(),
							"2-85", valorEncontrado, linea);
					return;
				}

				if (linea.getFechaFinLMA() != null
						&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaFinLMA(), ENovedad.LMA,
								encabezado.getPeriodoNoSalud())) {

					valorEncontrado = linea.convertFecha(linea.getFechaFinLMA());
					pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.LMA.getValor(),
							"2-86", valorEncontrado, linea);
					return;
				}

				if (pCotizante.getListaRegistro2().size() > 0)
					empleadosDobleLinea.put(linea.getTipoDocumento() + linea.getNumeroDocumento(), 1);

				String error = null;

				error = ValidadorNovedadesXFecha.validarParticionLineas(ENovedad.LMA, linea.getNovedades(),
						encabezado.getPeriodoNoSalud(), empleadosDobleLinea, linea.getTipoDocumento(),
						linea.getNumeroDocumento(), null, linea.getCorrecciones());

				if (!error.equals("")) {
					pCotizante.registrarErrores(CodigoError.ERROR, error, "2-26", linea.getLma() + " "
							+ linea.convertFecha(linea.getFechaFinLMA()), linea);
					return;
				}

				error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue(valor + "", ENovedad.LMA,
						linea.getTipoCotizante(), linea.getSubTipoCotizante());

				if (!error.equals("")) {
					pCotizante.registrarErrores(CodigoError.ERROR, error, "2-26", valor + "", linea, "");
					return;
				}

				validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.LMA);
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Novedad VAC, campo 2-27, con fechas 2-87 y 2-88
	 * 
	 * @param pCotizante
	 * 
	 */
	public void validarNovedadVAC(Cotizante pCotizante) throws Exception {
		// Validates the VAC field (2-27), which accepts 'X', 'L' or blank, with start (2-87) and
		// end (2-88) dates.
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			boolean validacionRes5858 = linea.isValidacion5858();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
			char valor = linea.getVac();

			// Validar Valor en el Campo
			boolean novedadIncorrecta = valor != 'X' && valor != ' ' && valor != 'L';
			// Any value other than 'X', 'L' or blank stops the method with NOVEDAD_VAC_1 before
			// any date is inspected.
			if (novedadIncorrecta) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_VAC_1, "2-27", linea.getVac() + "", linea);
				return;
			}

			if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
				linea.getLstErrores().stream()
						.filter(f -> f.getError().equals(CodigoError.FECHA_INICIO_VAC_1))
						.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.VAC.getValor(), "2-87", c
								.getValorEncontrado(), linea));
			}

			if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
				linea.getLstErrores().stream()
						.filter(f -> f.getError().equals(CodigoError.FECHA_FIN_VAC_1))
						.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.VAC.getValor(), "2-88", c
								.getValorEncontrado(), linea));
			}

			// The start-date errors do not return, so the end-date checks still run. Example: a
			// marked VAC with isValidacion5858 true and both dates null reports FECHA_INICIO_VAC_2
			// and then FECHA_FIN_VAC_2.
			if (valor != ' ' && validacionRes5858 && linea.getFechaInicioVAC() == null) {
				// Solo periodo 5858
				pCotizante.registrarErrores(CodigoError.FECHA_INICIO_VAC_2, "2-87", "", linea);
			} else if (valor == ' ' && linea.getFechaInicioVAC() != null) {
				pCotizante.registrarErrores(CodigoError.FECHA_INICIO_VAC_3, "2-87", linea
						.convertFecha(linea.getFechaInicioVAC()), linea);
			}

			// From here the method returns on the first error, as the other dated validators do.
			if (valor != ' ' && validacionRes5858 && linea.getFechaFinVAC() == null) {
				// Solo periodo 5858
				pCotizante.registrarErrores(CodigoError.FECHA_FIN_VAC_2, "2-88", "", linea);
				return;
			}

			if (valor == ' ' && linea.getFechaFinVAC() != null) {
				pCotizante.registrarErrores(CodigoError.FECHA_FIN_VAC_3, "2-88", linea.convertFecha(linea
						.getFechaFinVAC()), linea);
				return;
			}

			if (valor == ' ')
				return;

			{
				// Validar que el Periodo de la Novedad coincida con el del
				// Encabezado.
				String valorEncontrado = null;

				if (linea.getFechaInicioVAC() != null
						&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaInicioVAC(),
								ENovedad.VAC, encabezado.getPeriodoNoSalud())) {

					valorEncontrado = linea.convertFecha(linea.getFechaInicioVAC());
					pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.VAC.getValor(),
							"2-87", valorEncontrado, linea);
					return;
				}

				if (linea.getFechaFinVAC() != null
						&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaFinVAC(), ENovedad.VAC,
								encabezado.getPeriodoNoSalud())) {

					valorEncontrado = linea.convertFecha(linea.getFechaFinVAC());
					pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.VAC.getValor(),
							"2-88", valorEncontrado, linea);
					return;
				}

				// Validar la Particion de las Lineas
				if (pCotizante.getListaRegistro2().size() > 0)
					empleadosDobleLinea.put(linea.getTipoDocumento() + linea.getNumeroDocumento(), 1);

				String error = null;

				error = ValidadorNovedadesXFecha.validarParticionLineas(ENovedad.VAC, linea.getNovedades(),
						encabezado.getPeriodoNoSalud(), empleadosDobleLinea, linea.getTipoDocumento(),
						linea.getNumeroDocumento(), null, linea.getCorrecciones());

				if (!error.equals("")) {
					pCotizante.registrarErrores(CodigoError.ERROR, error, "2-27", linea.getVac() + " "
							+ linea.convertFecha(linea.getFechaFinVAC()), linea);
					return;
				}

				error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue(valor + "", ENovedad.VAC,
						linea.getTipoCotizante(), linea.getSubTipoCotizante());

				if (!error.equals("")) {
					pCotizante.registrarErrores(CodigoError.ERROR, error, "2-27", valor + "", linea, "");
					return;
				}

				validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.VAC);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Validates the TDE field (2-17): allowed characters, the listed EPS codes for origin and
	 * destination, permission by contributor type, then the type N pairing for a marked flag.
	 */
	public void validarNovedadTDE(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
			char valor = linea.getTde();

			// Only 'X' or blank is accepted. The EPS code checks that follow apply only when the
			// flag is 'X' and the code is not null.
			boolean novedadIncorrecta = valor != 'X' && valor != ' ';

			// Validar Valor en el Campo
			if (novedadIncorrecta) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TDE_1, "2-17", linea.getTde() + "", linea);
				return;

			}

			// La EPS y la EPS destino no pueden ser MIN001, MIN002 ni MIN003
			if (valor == 'X' && linea.getEps() != null
					&& (linea.getEps().equals("MIN001") || linea.getEps().equals("MIN002") || linea.getEps().equals(
							"MIN003"))) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TDE_2, "2-17", linea.getTde() + "", linea);
				return;
			}

			// The destination EPS is checked after the origin EPS, so when both hold one of the
			// listed codes only NOVEDAD_TDE_2 is reported.
			if (valor == 'X' && linea.getEpsdst() != null
					&& (linea.getEpsdst().equals("MIN001") || linea.getEpsdst().equals("MIN002") || linea.getEpsdst()
							.equals("MIN003"))) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TDE_3, "2-17", linea.getTde() + "", linea);
				return;
			}

			String error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue(valor + "", ENovedad.TDE,
					linea.getTipoCotizante(), linea.getSubTipoCotizante());

			if (!error.equals("")) {
				pCotizante.registrarErrores(CodigoError.ERROR, error, "2-17", valor + "", linea, "");
				return;
			}

			if (valor != ' ')
				validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.TDE);

		} catch (Exception e) {
			throw e;
		}
	}

	// TAE
	public void validarNovedadTAE(Cotizante pCotizante) throws Exception {
		// Validates the TAE field (2-18): characters, the TAE/TDE conflict on the same line, the
		// listed EPS codes, a destination EPS without TAE, permission by contributor type, and
		// TAE/TDE across lines.
		try {

			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
			char valor = linea.getTae();

			boolean novedadIncorrecta = valor != 'X' && valor != ' ';

			// Validar Valor en el Campo
			if (novedadIncorrecta) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TAE_1, "2-18", linea.getTae() + "", linea);
				return;
			}

			// Validar relación novedad TAE vs TDE
			if (!linea.isCampoErrado("2-17") && linea.isTae() && linea.isTde()) {
				// TAE and TDE on the same line are reported here unless field 2-17 is already
				// marked as wrong, which avoids a second error on a TDE value that was rejected
				// before.
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TAE_2, "2-18", linea.getTae() + "", linea);
				return;
			}

			// La EPS y la EPS destino no pueden ser MIN001, MIN002 ni MIN003
			if (valor == 'X' && linea.getEps() != null
					&& (linea.getEps().equals("MIN001") || linea.getEps().equals("MIN002") || linea.getEps().equals(
							"MIN003"))) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TAE_3, "2-18", linea.getTae() + "", linea);
				return;
			}

			if (valor == 'X' && linea.getEpsdst() != null
					&& (linea.getEpsdst().equals("MIN001") || linea.getEpsdst().equals("MIN002") || linea.getEpsdst()
							.equals("MIN003"))) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TAE_4, "2-18", linea.getTae() + "", linea);
				return;
			}

			// Sin novedad TAE no se debe informar la EPS destino
			if (valor == ' ' && linea.getEpsdst() != null && !linea.getEpsdst().isEmpty()) {
				// Without TAE, a non-empty destination EPS is rejected on the destination field
				// 2-34 rather than on the novelty field.
				pCotizante.registrarErrores(CodigoError.CODIGO_EPS_TRASLADO_2, "2-34", linea.getEpsdst() + "", linea);
				return;
			}

			String error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue(valor + "", ENovedad.TAE,
					linea.getTipoCotizante(), linea.getSubTipoCotizante());

			if (!error.equals("")) {
				pCotizante.registrarErrores(CodigoError.ERROR, error, "2-18", valor + "", linea, "");
				return;
			}

			// Runs even for a blank TAE, because the check across lines can also flag a TDE on
			// this line.
			validarTrasladosEps(pCotizante, linea);

			if (valor != ' ')
				validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.TAE);

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Se encarga de validar hay novedades TDE y TAE en diferentes lineas pero
	 * no ambas
	 * 
	 * @param pCotizante
	 */
	private void validarTrasladosEps(Cotizante pCotizante, LineaRegistroTipo2 pLinea) {

		// Reports the current line when the contributor's lines contain both TDE and TAE, even on
		// different lines. With an empty list there is nothing to compare and no error.
		if (pCotizante.getListaRegistro2().isEmpty())
			return;

		int tde = 0;
		int tae = 0;
		for (LineaRegistroTipo2 l : pCotizante.getListaRegistro2()) {
			if (l.isTae())
				tae++;
			if (l.isTde())
				tde++;
		}

		if (tde > 0 && tae > 0) {
			if (pLinea.getTde() == 'X') {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TAE_2, "2-17", pLinea.getTde() + "", pLinea);
				return;
			} else if (pLinea.getTae() == 'X') {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TAE_2, "2-18", pLinea.getTae() + "", pLinea);
				return;
			}
		}
	}

	/**
	 * Validates the TDP field (2-19) with the same steps as TDE, plus the type 33/11 restriction
	 * and the TDP/TAP conflict on the same line.
	 */
	public void validarNovedadTDP(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
			char valor = linea.getTdp();

			boolean novedadIncorrecta = valor != 'X' && valor != ' ';
			if (novedadIncorrecta) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TDP_1, "2-19", linea.getTdp() + "", linea);
				return;
			}

			if ((linea.isTipoCotizanteIncluido(33) && linea.isSubTipoCotizanteIncluido(11)) && valor == 'X') {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TDP_NO_VALIDA_TIPO_COTIZANTE, linea.getTipoCotizanteFormato(),
						"2-19", linea.getTdp() + "", linea);
				return;
			}

			// Validar relación novedad TDP vs TAP
			if (!linea.isCampoErrado("2-19") && linea.isTdp() && linea.isTap()) {
				// TDP together with TAP on one line is rejected unless 2-19 was already marked as
				// wrong by an earlier check.
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TDP_2, "2-19", linea.getTdp() + "", linea);
				return;
			}

			String error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue(valor + "", ENovedad.TDP,
					linea.getTipoCotizante(), linea.getSubTipoCotizante());

			if (!error.equals("")) {
				pCotizante.registrarErrores(CodigoError.ERROR, error, "2-19", valor + "", linea, "");
				return;
			}

			if (valor != ' ')
				validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.TDP);

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Validates the TAP field (2-20), then the TDP/TAP conflict across the contributor's lines,
	 * then the type N pairing.
	 */
	public void validarNovedadTAP(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
			char valor = linea.getTap();

			boolean novedadIncorrecta = valor != 'X' && valor != ' ';
			if (novedadIncorrecta) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TAP_1, "2-20", linea.getTap() + "", linea);
				return;
			}

			if ((linea.isTipoCotizanteIncluido(33) && linea.isSubTipoCotizanteIncluido(11)) && valor == 'X') {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TAP_NO_VALIDA_TIPO_COTIZANTE, linea.getTipoCotizanteFormato(),
						"2-20", linea.getTap() + "", linea);
				return;
			}

			String error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue(valor + "", ENovedad.TAP,
					linea.getTipoCotizante(), linea.getSubTipoCotizante());

			if (!error.equals("")) {
				pCotizante.registrarErrores(CodigoError.ERROR, error, "2-20", valor + "", linea, "");
				return;
			}

			// Runs even for a blank TAP, so a TDP on this line is also reported when another line
			// carries TAP.
			validarTrasladosPension(pCotizante, linea);

			if (valor != ' ')
				validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.TAP);

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Reports the current line when the contributor's lines hold both TDP and TAP. It mirrors
	 * validarTrasladosEps: counts over all lines, TDP field first, and NOVEDAD_TDP_2 for both
	 * fields.
	 */
	private void validarTrasladosPension(Cotizante pCotizante, LineaRegistroTipo2 pLinea) {

		if (pCotizante.getListaRegistro2().isEmpty())
			return;

		int tdp = 0;
		int tap = 0;
		for (LineaRegistroTipo2 l : pCotizante.getListaRegistro2()) {
			if (l.isTdp())
				tdp++;
			if (l.isTap())
				tap++;
		}

		// Example: lines with TDP, TAP and neither give tdp=1 and tap=1. The line with neither
		// mark passes, because its own TDP and TAP fields are not 'X'.
		if (tdp > 0 && tap > 0) {
			if (pLinea.getTdp() == 'X') {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TDP_2, "2-19", pLinea.getTdp() + "", pLinea);
				return;
			} else if (pLinea.getTap() == 'X') {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_TDP_2, "2-20", pLinea.getTap() + "", pLinea);
				return;
			}
		}
	}

	/**
	 * Validates the AVP field (2-28): characters, the type 33/11 restriction, permission by
	 * contributor type, the pension administrator code, then the type N pairing.
	 */
	public void validarNovedadAVP(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
			char valor = linea.getAvp();

			boolean novedadIncorrecta = valor != 'X' && valor != ' ';
			if (novedadIncorrecta) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_AVP_1, "2-28", linea.getAvp() + "", linea);
				return;
			}

			if ((linea.isTipoCotizanteIncluido(33) && linea.isSubTipoCotizanteIncluido(11)) && valor == 'X') {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_AVP_NO_VALIDA_TIPO_COTIZANTE, linea.getTipoCotizanteFormato(),
						"2-28", linea.getAvp() + "", linea);
				return;
			}

			String error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue(valor + "", ENovedad.AVP,
					linea.getTipoCotizante(), linea.getSubTipoCotizante());

			if (!error.equals("")) {
				pCotizante.registrarErrores(CodigoError.ERROR, error, "2-28", valor + "", linea, "");
				return;
			}

			// An 'X' AVP is refused for administrator "25-14" with a fixed message. This runs
			// after the permission check, so a refused type reports only the permission message.
			if (valor == 'X' && linea.getAfp().equals("25-14")) {
				pCotizante.registrarErrores(CodigoError.ERROR, "Novedad no permitida para administradora 25-14",
						"2-28", valor + "", linea, "");
				return;
			}

			if (valor != ' ')
				validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.AVP);

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Validates IRP days (2-30). This field holds a day count rather than a flag, so the IRL rules
	 * run first and the remaining checks apply only when the count is positive.
	 */
	public void validarNovedadIRP(Cotizante pCotizante) throws Exception {
		try {
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();

			int cantidadDiasIRP = 0;
			cantidadDiasIRP = linea.getIrp();

			// Validar las Novedades IRL
			validacionesIRL(pCotizante);

			// Zero or negative days end here. validacionesIRL has already reported a negative
			// count or dates sent without days.
			if (cantidadDiasIRP <= 0)
				return;

			// Validar la Particion de las Lineas
			String error = ValidadorNovedadesXFecha.validarParticionLineas(ENovedad.IRL, linea.getNovedades(),
					encabezado.getPeriodoNoSalud(), empleadosDobleLinea, linea.getTipoDocumento(),
					linea.getNumeroDocumento(), null, linea.getCorrecciones());

			if (!error.equals("")) {
				pCotizante.registrarErrores(CodigoError.ERROR, error, "2-30", linea.getIrp() + " "
						+ linea.convertFecha(linea.getFechaFinIRL()), linea);
				return;
			}

			// The permission check uses the literal "X", because the allowed-novelty lookup works
			// with flags and the line holds a number of days.
			error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue("X", ENovedad.IRL,
					linea.getTipoCotizante(), linea.getSubTipoCotizante());

			if (error.equals(""))
				return;
			else
				pCotizante.registrarErrores(CodigoError.ERROR, error, "2-30", linea.getIrp() + "", linea, "");

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Indicador para las planillas tipo N que le permite al usuario
	 * identificarse como corrección o adición
	 * 
	 * @param pCotizante
	 * @throws Exception
	 */
	public void validarNovedadVTE(Cotizante pCotizante) throws Exception {

		// Validates the correction mark (2-22). Outside type N planillas it must be blank. In type
		// N it must be 'A' or 'C', the contributor must have more type-2 lines, and both marks
		// must appear among them.
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		try {

			char valor = linea.getCorrecciones();
			boolean novedadIncorrecta = (valor != ' ');
			// A non-blank mark outside a type N planilla gives NOVEDAD_VTE; a blank mark outside
			// type N needs no further checks.
			if (novedadIncorrecta && !encabezado.getTipoPlanilla().equals("N")) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_VTE, "2-22", linea.getCorrecciones() + "", linea, " ");
				return;
			}

			if (!encabezado.getTipoPlanilla().equals("N"))
				return;

			// Validar Valor en el Campo
			if (valor != 'C' && valor != 'A') {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_VTE_1, "2-22", linea.getCorrecciones() + "", linea);
				return;
			}

			// Validar que lleguen registros tipo 2 adicionales
			if (pCotizante.getListaRegistro2() == null || pCotizante.getListaRegistro2().size() <= 0) {
				// Without other type-2 lines there is nothing to pair this line with; the error is
				// reported on the document number field 2-3.
				pCotizante.registrarErrores(CodigoError.NOVEDAD_VTE_3, "2-3", linea.getNumeroDocumento() + "", linea);
				return;
			}

			// lineaMayor and lineaMenor use 0 as "not yet set", so the first line seen always sets
			// both. Indices are compared as given by getIndiceLinea.
			boolean tieneA = false;
			boolean tieneC = false;
			int lineaMayor = 0;
			int lineaMenor = 0;

			for (LineaRegistroTipo2 l : pCotizante.getListaRegistro2()) {
				if (lineaMayor == 0 || l.getIndiceLinea() > lineaMayor)
					lineaMayor = l.getIndiceLinea();
				if (lineaMenor == 0 || l.getIndiceLinea() < lineaMenor)
					lineaMenor = l.getIndiceLinea();

				if (l.getCorrecciones() == 'A')
					tieneA = true;
				else if (l.getCorrecciones() == 'C')
					tieneC = true;

				// When the header has a file type, a 'C' line directly followed by an 'A' line
				// (index + 1) gives NOVEDAD_VTE_5, and an 'A' line directly preceded by a 'C' line
				// (index - 1) gives NOVEDAD_VTE_4. Each stops the method at the first match.
				if (encabezado.getTipoArchivo() != null) {
					if (linea.getCorrecciones() == 'C'
							&& ((linea.getIndiceLinea() + 1) == l.getIndiceLinea())
							&& l.getCorrecciones() == 'A') {
						pCotizante.registrarErrores(CodigoError.NOVEDAD_VTE_5, "2-22", linea.getCorrecciones() + "",
								linea, "A");
						return;
					} else if (linea.getCorrecciones() == 'A'
							&& ((linea.getIndiceLinea() - 1) == l.getIndiceLinea())
							&& l.getCorrecciones() == 'C') {
						pCotizante.registrarErrores(CodigoError.NOVEDAD_VTE_4, "2-22",
								linea.getCorrecciones() + "",
								linea, "C");
						return;
					}
				}

			}

			if (encabezado.getTipoArchivo() != null) {
				if (lineaMenor == linea.getIndiceLinea() && linea.getCorrecciones() != 'A') {
					pCotizante.registrarErrores(CodigoError.NOVEDAD_VTE_4, "2-22", linea.getCorrecciones() + "",
							linea, "A");
					return;
				} else if (lineaMayor == linea.getIndiceLinea() && linea.getCorrecciones() != 'C') {
					pCotizante.registrarErrores(CodigoError.NOVEDAD_VTE_5, "2-22", linea.getCorrecciones() + "",
							linea, "C");
					return;
				}
			}

			// Both marks must be present among the lines; 'A' is named when it is missing,
			// otherwise 'C'. Example: every line marked 'C' makes tieneA false and the reported
			// mark "A".
			if (!tieneA || !tieneC) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_VTE_2, (!tieneA ? "A" : "C"), "2-22",
						linea.getCorrecciones() + "", linea);
				return;
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Novedad VCT, campo 2-29, con fechas 2-89 y 2-90
	 * 
	 * @param pCotizante
	 */
	public void validarNovedadVCT(Cotizante pCotizante) throws Exception {

		// Validates the VCT field (2-29). The date and partition rules run first through
		// validacionesVCT with no type 33 table. A marked flag then goes through the permission
		// and pairing checks and the check on repeated work-center codes.
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		ValidadorNovedadesXCotizante novedadesCotizanteCargue = ValidadorNovedadesXCotizante.getInstance();
		try {

			char valor = linea.getVct();

			validacionesVCT(pCotizante, null);

			if (valor != ' ') {
				String error = novedadesCotizanteCargue.validarNovedadesPermitidasCargue("X", ENovedad.VCT,
						linea.getTipoCotizante(), linea.getSubTipoCotizante());

				if (!error.equals("")) {
					pCotizante.registrarErrores(CodigoError.ERROR, error, "2-29", "" + linea.getVct(), linea, "");
					return;
				}

				validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.VCT);
			}

			// The key is normally present here, because validacionesVCT adds it for a marked VCT
			// with valid dates when the list is not empty. Outside type N, an earlier line
			// (smaller consecutive) with the same center code gives NOVEDAD_VCT_2 on 2-62 once,
			// then the loop stops.
			if (valor != ' ' && empleadosDobleLinea.get(linea.getTipoDocumento() + linea.getNumeroDocumento()) != null
					&& !encabezado.getTipoPlanilla().equals("N")) {
				for (LineaRegistroTipo2 l : pCotizante.getListaRegistro2()) {
					if (l.getConsecutivo() < linea.getConsecutivo() && (l.getCodigoCT() == linea.getCodigoCT())) {
						pCotizante.registrarErrores(CodigoError.NOVEDAD_VCT_2, "2-62", linea.getCodigoCT() + "", linea,
								"");
						break;
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Shared ingress rules, used by validarNovedadING and validarNovedadCotizante33. Outside type
	 * N it first reports duplicated ingress across lines, then relays parse errors and checks the
	 * value, the date, the contributor type and the period, and for type N the A/C pairing.
	 */
	private void validacionesING(Cotizante pCotizante) {

		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

		// Outside type N, another line (different consecutive) with ING is reported as a duplicate
		// when the current line also has ING and neither line has RET. The error is attached to
		// the other line, so each pair may be reported once from each side.
		if (!encabezado.getTipoPlanilla().equals("N") && pCotizante != null
				&& pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 0)

			pCotizante.getListaRegistro2().forEach(l -> {

				if (l.getConsecutivo() != linea.getConsecutivo() && l.isIng() && linea.isIng() && !linea.isRet()
						&& !l.isRet()) {
					pCotizante.registrarErrores(CodigoError.NOVEDAD_ING_DUPLICADO, "2-15", l.getIng() + "", l, "");
				}

			});

		if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
			linea.getLstErrores().stream()
					.filter(f -> f.getError().equals(CodigoError.FECHA_INGRESO_1))
					.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.ING.getValor(), "2-78", c
							.getValorEncontrado(), linea));
		}

		boolean validacionRes5858 = linea.isValidacion5858();
		char valor = linea.getIng();

		// Accepted values are 'X', 'R', 'C' and blank; an invalid value ends the helper before any
		// date check.
		boolean novedadIncorrecta = valor != 'X' && valor != 'R' && valor != 'C' && valor != ' ';
		if (novedadIncorrecta) {
			pCotizante.registrarErrores(CodigoError.NOVEDAD_ING_1, "2-15", linea.getIng() + "", linea);
			return;
		}

		// A marked ingress needs a date only when isValidacion5858 holds; a blank ingress must not
		// carry one.
		if (valor != ' ' && linea.getFechaIngreso() == null && validacionRes5858) {
			// Solo periodo 5858 ó posterior
			pCotizante.registrarErrores(CodigoError.FECHA_INGRESO_2, "2-78", linea.getIng() + "", linea);
			return;
		}

		if (valor == ' ' && linea.getFechaIngreso() != null) {
			pCotizante.registrarErrores(CodigoError.FECHA_INGRESO_3, "2-78", linea.convertFecha(linea
					.getFechaIngreso()), linea);
			return;
		}

		if (valor != ' ') {
			// 'C' is allowed only for contributor types 3, 4, 16, 34, 35, 53, 57 and 59, and 'R'
			// only for 57, 16, 33 and 59. For example, type 1 with 'R' gives NOVEDAD_ING_2
			// labelled "Riesgos".
			if (valor == 'C' && !linea.isTipoCotizanteIncluido(3, 4, 16, 34, 35, 53, 57, 59)) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_ING_2, "Cajas", "2-15", linea
						.getTipoCotizanteFormato()
						+ "", linea, "3,4,16,34,35,53");
				return;
			} else if (valor == 'R' && !linea.isTipoCotizanteIncluido(57, 16, 33, 59)) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_ING_2, "Riesgos", "2-15", linea
						.getTipoCotizanteFormato()
						+ "", linea, "16,57,59");
				return;
			}

			if (linea.getFechaIngreso() != null
					&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaIngreso(), ENovedad.ING,
							encabezado.getPeriodoNoSalud())) {

				String valorEncontrado = linea.convertFecha(linea.getFechaIngreso());
				pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.ING.getValor(),
						"2-78", valorEncontrado, linea);
				return;
			}

			// In type N, an addition line sent with the omitted-novelties purpose may not carry
			// ingress 'R' when the contributor's correction affects only risks
			// (isCorreccionSoloRiesgos). Other lines go to the A/C pairing check.
			if (encabezado.getTipoPlanilla().equals("N")) {

				if (linea.getCorrecciones() == 'A'
						&& encabezado.getFinalidadPlanilla().equals(FinalidadPlanilla.REPORTE_NOVEDADES_OMITIDAS)
						&& pCotizante.isCorreccionSoloRiesgos() && linea.isIngR()) {
					pCotizante.registrarErrores(CodigoError.NOVEDAD_ING_4, "2-15", linea.getIng() + "", linea);
					return;
				}

				validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.ING);
			}
		}

	}

	/**
	 * Shared retirement rules, used by validarNovedadRET and validarNovedadCotizante33. It covers
	 * parse errors, values, date presence, contributor type, period and the partition requirement
	 * for several lines.
	 */
	private void validacionesRET(Cotizante pCotizante) {

		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

		if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
			linea.getLstErrores().stream()
					.filter(f -> f.getError().equals(CodigoError.FECHA_RETIRO_1))
					.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.RET.getValor(), "2-79", c
							.getValorEncontrado(), linea));
		}

		boolean validacionRes5858 = linea.isValidacion5858();
		char valor = linea.getRet();

		// Accepted values are 'X', 'P', 'R', 'C' and blank.
		boolean novedadIncorrecta = valor != 'X' && valor != 'P' && valor != 'R' && valor != 'C' && valor != ' ';
		if (novedadIncorrecta) {
			pCotizante.registrarErrores(CodigoError.NOVEDAD_RET_1, "2-16", linea.getRet() + "", linea);
			return;
		}

		if (valor != ' ' && validacionRes5858 && linea.getFechaRetiro() == null) {
			pCotizante.registrarErrores(CodigoError.FECHA_RETIRO_2, "2-79", "", linea);
			return;
		}

		if (valor == ' ' && linea.getFechaRetiro() != null) {
			pCotizante.registrarErrores(CodigoError.FECHA_RETIRO_3, "2-79", linea.convertFecha(linea
					.getFechaRetiro()), linea);
			return;
		}

		if (valor != ' ') {
			// 'C' uses the same list of contributor types as ingress 'C'. 'R' is allowed only for
			// the types returned by ValidadorCotizanteSubsistema.getCotizantesIndependientes().
			if (valor == 'C' && !linea.isTipoCotizanteIncluido(3, 4, 16, 34, 35, 53, 57, 59)) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_RET_2, "2-16", linea
						.getTipoCotizanteFormato()
						+ "", linea, "3,4,16,34,35,53");
				return;
			} else if (valor == 'R'
					&& !ValidadorCotizanteSubsistema.getCotizantesIndependientes().contains(
							linea.getTipoCotizante())) {
				// El retiro R solo aplica a cotizantes independientes
				pCotizante.registrarErrores(CodigoError.NOVEDAD_RET_2, "2-16", linea
						.getTipoCotizanteFormato()
						+ "", linea);
				return;
			}

			// An out-of-period retirement date is reported without returning, so the partition
			// rule below is still evaluated.
			if (linea.getFechaRetiro() != null
					&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaRetiro(), ENovedad.RET,
							encabezado.getPeriodoNoSalud())) {

				String valorEncontrado = linea.convertFecha(linea.getFechaRetiro());
				pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.RET.getValor(),
						"2-79", valorEncontrado, linea);
			}

			// Same partition requirement as in validarNovedadRET: outside type N with more than
			// one line, some line must carry a novelty that splits the contributor's lines.
			if (pCotizante.getListaRegistro2() != null && pCotizante.getListaRegistro2().size() > 1
					&& !pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("N")) {

				LineaRegistroTipo2 lineaIng = pCotizante
						.getListaRegistro2()
						.stream()
						.filter(l -> l.isIng() || l.isSLN() || l.isIge() || l.isLma() || l.isVac() || l.getIrp() > 0
								|| l.isVct() || l.isVsp()).findFirst().orElse(null);

				if (lineaIng == null) {
					pCotizante.registrarErrores(CodigoError.PARTICION_LINEAS_RET_1,
							ENovedad.RET.getValor(), "2-16", "", linea);
					return;
				}
			}
		}
	}

	/**
	 * Shared IRL rules for the IRP day count: contributor type, day range, parse errors, dates
	 * against the count, period, the split-lines map and the type N pairing.
	 */
	private void validacionesIRL(Cotizante pCotizante) {
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		boolean validacionRes5858 = linea.isValidacion5858();
		int cantidadDiasIRP = 0;
		cantidadDiasIRP = linea.getIrp();

		// Contributor type 12 may not report IRP days; a zero count passes.
		if (linea.isTipoCotizanteIncluido(12) && cantidadDiasIRP > 0) {
			pCotizante.registrarErrores(CodigoError.NOVEDAD_IRP_NO_VALIDA_TIPO_COTIZANTE, linea.getTipoCotizanteFormato(),
					"2-30", linea.getIrp() + "", linea);
			return;
		}

		// The count must be between 0 and 30 inclusive; for example 31 or -1 gives NOVEDAD_IRP_2
		// and ends the checks.
		if (cantidadDiasIRP < 0 || cantidadDiasIRP > 30) {
			pCotizante.registrarErrores(CodigoError.NOVEDAD_IRP_2, "2-30", linea.getIrp() + "", linea);
			return;
		}

		if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
			linea.getLstErrores().stream()
					.filter(f -> f.getError().equals(CodigoError.FECHA_INICIO_IRL_1))
					.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.IRL.getValor(), "2-91", c
							.getValorEncontrado(), linea));
		}

		if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
			linea.getLstErrores().stream()
					.filter(f -> f.getError().equals(CodigoError.FECHA_FIN_IRL_1))
					.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.IRL.getValor(), "2-92", c
							.getValorEncontrado(), linea));
		}

		// A positive count needs both dates when isValidacion5858 holds; a zero count must carry
		// neither. A negative count cannot reach here, because the range check returns first.
		if (cantidadDiasIRP > 0 && validacionRes5858 && linea.getFechaInicioIRL() == null) {
			pCotizante.registrarErrores(CodigoError.FECHA_INICIO_IRL_2, "2-91", "", linea);
			return;
		}

		if (cantidadDiasIRP == 0 && linea.getFechaInicioIRL() != null) {
			pCotizante.registrarErrores(CodigoError.FECHA_INICIO_IRL_3, "2-91", linea
					.convertFecha(linea.getFechaInicioIRL()), linea);
			return;
		}

		if (cantidadDiasIRP > 0 && validacionRes5858 && linea.getFechaFinIRL() == null) {
			pCotizante.registrarErrores(CodigoError.FECHA_FIN_IRL_2, "2-92", "", linea);
			return;
		}

		if (cantidadDiasIRP == 0 && linea.getFechaFinIRL() != null) {
			pCotizante.registrarErrores(CodigoError.FECHA_FIN_IRL_3, "2-92", linea.convertFecha(linea
					.getFechaFinIRL()), linea);
			return;
		}

		// For a positive count, both dates must lie within the header period before the
		// contributor is added to the split-lines map and the pairing check runs.
		if (cantidadDiasIRP > 0) {
			// Validar que el Periodo de la Novedad coincida con el del
			// Encabezado.
			String valorEncontrado = null;

			if (linea.getFechaInicioIRL() != null
					&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaInicioIRL(), ENovedad.IRL,
							encabezado.getPeriodoNoSalud())) {

				valorEncontrado = linea.convertFecha(linea.getFechaInicioIRL());
				pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.IRL.getValor(),
						"2-91", valorEncontrado, linea);
				return;
			}

			if (linea.getFechaFinIRL() != null
					&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaFinIRL(), ENovedad.IRL,
							encabezado.getPeriodoNoSalud())) {

				valorEncontrado = linea.convertFecha(linea.getFechaFinIRL());
				pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.IRL.getValor(),
						"2-92", valorEncontrado, linea);
				return;
			}

			if (pCotizante.getListaRegistro2().size() > 0)
				empleadosDobleLinea.put(linea.getTipoDocumento() + linea.getNumeroDocumento(), 1);

			validarPlanillaNSinCorreccionNovedades(pCotizante, ENovedad.IRL);
		}
	}

	/**
	 * @param pCotizante
	 * @param novedades
	 *            novedades permitidas del cotizante 33-0, o null
	 */
	private void validacionesVCT(Cotizante pCotizante, String[] novedades) {
		// Shared VCT rules for validarNovedadVCT (no table) and validarNovedadCotizante33 (the
		// type 33 table, or null when the key is not "33-0").
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
		char valor = linea.getVct();

		// With the table, a contributor of type 33 that passes cotizante33OpcionalRiesgosU and
		// marks VCT 'X' gets NOVEDAD_VST_COT33 when element 12 of the table is "X". With the
		// "33-0" string, element 12 is "X". This check does not return, so the character check
		// still runs.
		if (novedades != null && ValidadorCotizanteSubsistema.cotizante33OpcionalRiesgosU(pCotizante)

		&& valor == 'X' && linea.getTipoCotizante() == 33 && novedades[12].equals("X")) {
			pCotizante.registrarErrores(CodigoError.NOVEDAD_VST_COT33, "2-29", valor + "", linea);
		}

		boolean validacionRes5858 = linea.isValidacion5858();
		boolean novedadIncorrecta = valor != 'X' && valor != ' ';
		if (novedadIncorrecta) {
			pCotizante.registrarErrores(CodigoError.NOVEDAD_VCT_1, "2-29", linea.getVct() + "", linea);
			return;
		}

		if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
			linea.getLstErrores().stream()
					.filter(f -> f.getError().equals(CodigoError.FECHA_INICIO_VCT_1))
					.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.VCT.getValor(), "2-89", c
							.getValorEncontrado(), linea));
		}

		if (linea.getLstErrores() != null && linea.getLstErrores().size() > 0) {
			linea.getLstErrores().stream()
					.filter(f -> f.getError().equals(CodigoError.FECHA_FIN_VCT_1))
					.forEach(c -> pCotizante.registrarErrores(c.getError(), ENovedad.VCT.getValor(), "2-90", c
							.getValorEncontrado(), linea));
		}

		if (valor != ' ' && validacionRes5858 && linea.getFechaInicioVCT() == null) {
			pCotizante.registrarErrores(CodigoError.FECHA_INICIO_VCT_2, "2-89", "", linea);
			return;
		}

		if (valor == ' ' && linea.getFechaInicioVCT() != null) {
			pCotizante.registrarErrores(CodigoError.FECHA_INICIO_VCT_3, "2-89", linea
					.convertFecha(linea.getFechaInicioVCT()), linea);
			return;
		}

		// There is no rule here for a marked VCT without an end date; only a blank VCT carrying an
		// end date is rejected.
		if (valor == ' ' && linea.getFechaFinVCT() != null) {
			pCotizante.registrarErrores(CodigoError.FECHA_FIN_VCT_3, "2-90", linea
					.convertFecha(linea.getFechaFinVCT()), linea);
			return;
		}

		if (valor != ' ') {
			String valorEncontrado = null;

			if (linea.getFechaInicioVCT() != null
					&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaInicioVCT(), ENovedad.VCT,
							encabezado.getPeriodoNoSalud())) {

				valorEncontrado = linea.convertFecha(linea.getFechaInicioVCT());
				pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.VCT.getValor(),
						"2-89", valorEncontrado, linea);
				return;
			}

			if (linea.getFechaFinVCT() != null && linea.getFechaFinVCT() != null
					&& ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaFinVCT(), ENovedad.VCT,
							encabezado.getPeriodoNoSalud())) {

				valorEncontrado = linea.convertFecha(linea.getFechaFinVCT());
				pCotizante.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.VCT.getValor(),
						"2-90", valorEncontrado, linea);
				return;
			}

			// Validar la Particion de las Lineas
			if (pCotizante.getListaRegistro2().size() > 0)
				empleadosDobleLinea.put(linea.getTipoDocumento() + linea.getNumeroDocumento(), 1);

			String error = null;

			// This partition call passes the whole line in the last argument, where the other
			// validators pass only its correction mark.
			error = ValidadorNovedadesXFecha.validarParticionLineas(ENovedad.VCT, linea.getNovedades(),
					encabezado.getPeriodoNoSalud(), empleadosDobleLinea, linea.getTipoDocumento(),
					linea.getNumeroDocumento(), null, linea);

			if (!error.equals("")) {
				pCotizante.registrarErrores(CodigoError.ERROR, error, "2-29", linea.getVct() + "", linea);
				return;
			}
		}
	}

	/**
	 * Novedades no permitidas en la planilla tipo J
	 * 
	 * @param pCotizante
	 */
	public void validarNovedadesPlanillaJ(Cotizante pCotizante) throws Exception {

		// Reports each of AVP, IGE, LMA, TAE, TAP, TDE, TDP, VAC, VCT, VSP and VST found on the
		// line. There is no early return, so a line with several of them gets one
		// NOVEDADES_PLANILLA_J per novelty; ING, RET, SLN and IRP are not checked here.
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

		if (linea.isAvp())
			pCotizante.registrarErrores(CodigoError.NOVEDADES_PLANILLA_J, "avp".toUpperCase(), "2-28", linea.getAvp()
					+ "", linea, "");

		if (linea.isIge())
			pCotizante.registrarErrores(CodigoError.NOVEDADES_PLANILLA_J, "ige".toUpperCase(), "2-25", linea.getIge()
					+ "", linea, "");

		if (linea.isLma())
			pCotizante.registrarErrores(CodigoError.NOVEDADES_PLANILLA_J, "lma".toUpperCase(), "2-26", linea.getLma()
					+ "", linea, "");

		if (linea.isTae())
			pCotizante.registrarErrores(CodigoError.NOVEDADES_PLANILLA_J, "tae".toUpperCase(), "2-18", linea.getTae()
					+ "", linea, "");

		if (linea.isTap())
			pCotizante.registrarErrores(CodigoError.NOVEDADES_PLANILLA_J, "tap".toUpperCase(), "2-20", linea.getTap()
					+ "", linea, "");

		if (linea.isTde())
			pCotizante.registrarErrores(CodigoError.NOVEDADES_PLANILLA_J, "tde".toUpperCase(), "2-17", linea.getTde()
					+ "", linea, "");

		if (linea.isTdp())
			pCotizante.registrarErrores(CodigoError.NOVEDADES_PLANILLA_J, "tdp".toUpperCase(), "2-19", linea.getTdp()
					+ "", linea, "");

		if (linea.isVac())
			pCotizante.registrarErrores(CodigoError.NOVEDADES_PLANILLA_J, "vac".toUpperCase(), "2-27", linea.getVac()
					+ "", linea, "");

		if (linea.isVct())
			pCotizante.registrarErrores(CodigoError.NOVEDADES_PLANILLA_J, "vct".toUpperCase(), "2-29", linea.getVct()
					+ "", linea, "");

		if (linea.isVsp())
			pCotizante.registrarErrores(CodigoError.NOVEDADES_PLANILLA_J, "vsp".toUpperCase(), "2-21", linea.getVsp()
					+ "", linea, "");

		if (linea.isVst())
			pCotizante.registrarErrores(CodigoError.NOVEDADES_PLANILLA_J, "vst".toUpperCase(), "2-23", linea.getVst()
					+ "", linea, "");

	}

	/**
	 * La Planilla tipo N puede enviar una correccion(C) o adicion(A) de
	 * novedades.<br>
	 * 
	 * Esta validacion se encarga de identificar si un trabajador viene con una
	 * C y no trae una A de la misma novedad y viceversa
	 * 
	 * @param pCotizante
	 * @param tipoNovedad
	 */
	private void validarPlanillaNSinCorreccionNovedades(Cotizante pCotizante, ENovedad tipoNovedad) {

		// Runs only for contributors that ValidadorCotizantePlanillaN.esCotizanteSinCorreccion
		// reports for novelties in the health subsystem; for all others the pairing is not
		// required.
		if (!ValidadorCotizantePlanillaN.esCotizanteSinCorreccion(pCotizante, TipoValidacion.NOVEDADES,
				Subsistema.SALUD))
			return;

		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		// The line to look for carries the opposite mark: 'A' looks for 'C', and any other mark,
		// including 'C', looks for 'A'.
		char tipoCorreccion = (linea.getCorrecciones() == 'A') ? "C".charAt(0) : "A".charAt(0);
		boolean tieneMismaNovedad = false;
		boolean tieneMismasFechasInicio = false;
		boolean tieneMismasFechasFin = false;
		String campoEstructura = "";
		String campoEstructuraFechaIni = "";
		String campoEstructuraFechaFin = "";

		// Every line with the opposite mark overwrites the flags, so the result comes from the
		// last such line in list order. For example, with lines C(IGE) then C(no IGE), an 'A' line
		// with IGE ends with tieneMismaNovedad false.
		for (LineaRegistroTipo2 l : pCotizante.getListaRegistro2()) {

			if (l.getCorrecciones() == tipoCorreccion) {

				// For novelties with dates, the matching line must also have equal start and end
				// dates, compared with camposIguales. ING and VSP have only a start date, so the
				// end flag is set to true for them.
				switch (tipoNovedad) {
				case AVP:
					tieneMismaNovedad = l.isAvp() && (l.getCorrecciones() == tipoCorreccion);
					campoEstructura = "2-28";
					break;
				case ING:
					tieneMismaNovedad = l.isIng();
					campoEstructura = "2-15";
					tieneMismasFechasInicio = camposIguales(l.getFechaIngreso(), linea.getFechaIngreso());
					campoEstructuraFechaIni = "2-78";
					tieneMismasFechasFin = true;
					break;
				case IGE:
					tieneMismaNovedad = l.isIge() && (l.getCorrecciones() == tipoCorreccion);
					campoEstructura = "2-25";
					tieneMismasFechasInicio = camposIguales(l.getFechaInicioIGE(), linea.getFechaInicioIGE());
					campoEstructuraFechaIni = "2-83";
					tieneMismasFechasFin = camposIguales(l.getFechaFinIGE(), linea.getFechaFinIGE());
					campoEstructuraFechaFin = "2-84";
					break;
				case IRL:
					// IRL matches on an equal day count rather than on a flag; for example 5 days
					// on the A line and 5 on the C line count as the same novelty.
					tieneMismaNovedad = (l.getCorrecciones() == tipoCorreccion) && (l.getIrp() == linea.getIrp());
					campoEstructura = "2-30";
					tieneMismasFechasInicio = camposIguales(l.getFechaInicioIRL(), linea.getFechaInicioIRL());
					campoEstructuraFechaIni = "2-91";
					tieneMismasFechasFin = camposIguales(l.getFechaFinIRL(), linea.getFechaFinIRL());
					campoEstructuraFechaFin = "2-92";
					break;
				case LMA:

					tieneMismaNovedad = l.isLma() && (l.getCorrecciones() == tipoCorreccion);
					campoEstructura = "2-26";
					tieneMismasFechasInicio = camposIguales(l.getFechaInicioLMA(), linea.getFechaInicioLMA());
					campoEstructuraFechaIni = "2-85";
					tieneMismasFechasFin = camposIguales(l.getFechaFinLMA(), linea.getFechaFinLMA());
					campoEstructuraFechaFin = "2-86";
					break;
				case RET:

					break;
				case SLN:
					tieneMismaNovedad = l.isSLN() && (l.getCorrecciones() == tipoCorreccion);
					campoEstructura = "2-24";
					tieneMismasFechasInicio = camposIguales(l.getFechaInicioSLN(), linea.getFechaInicioSLN());
					campoEstructuraFechaIni = "2-81";
					tieneMismasFechasFin = camposIguales(l.getFechaFinSLN(), linea.getFechaFinSLN());
					campoEstructuraFechaFin = "2-82";
					break;
				case TAE:
					tieneMismaNovedad = l.isTae() && (l.getCorrecciones() == tipoCorreccion);
					campoEstructura = "2-18";
					break;
				case TAP:
					tieneMismaNovedad = l.isTap() && (l.getCorrecciones() == tipoCorreccion);
					campoEstructura = "2-20";
					break;
				case TDE:
					tieneMismaNovedad = l.isTde() && (l.getCorrecciones() == tipoCorreccion);
					campoEstructura = "2-17";
					break;
				case TDP:
					tieneMismaNovedad = l.isTdp() && (l.getCorrecciones() == tipoCorreccion);
					campoEstructura = "2-19";
					break;
				case VAC:
					tieneMismaNovedad = l.isVac() && (l.getCorrecciones() == tipoCorreccion);
					campoEstructura = "2-27";
					tieneMismasFechasInicio = camposIguales(l.getFechaInicioVAC(), linea.getFechaInicioVAC());
					campoEstructuraFechaIni = "2-87";
					tieneMismasFechasFin = camposIguales(l.getFechaFinVAC(), linea.getFechaFinVAC());
					campoEstructuraFechaFin = "2-88";
					break;
				case VCT:
					tieneMismaNovedad = l.isVct() && (l.getCorrecciones() == tipoCorreccion);
					campoEstructura = "2-29";
					tieneMismasFechasInicio = camposIguales(l.getFechaInicioVCT(), linea.getFechaInicioVCT());
					campoEstructuraFechaIni = "2-89";
					tieneMismasFechasFin = camposIguales(l.getFechaFinVCT(), linea.getFechaFinVCT());
					campoEstructuraFechaFin = "2-90";
					break;
				case VSP:
					tieneMismaNovedad = l.isVsp() && (l.getCorrecciones() == tipoCorreccion);
					campoEstructura = "2-21";
					tieneMismasFechasInicio = camposIguales(l.getFechaInicioVSP(), linea.getFechaInicioVSP());
					campoEstructuraFechaIni = "2-80";
					tieneMismasFechasFin = true;
					break;
				case VST:
					tieneMismaNovedad = l.isVst() && (l.getCorrecciones() == tipoCorreccion);
					campoEstructura = "2-23";
					break;
				default:
					break;

				}

			}

		}

		// At most one error is reported, in this order: missing novelty, then different start
		// date, then different end date. A missing novelty on an 'A' line gives
		// NOVEDAD_PLANILLA_N_6; on any other line it gives NOVEDAD_PLANILLA_N_5.
		if (!tieneMismaNovedad) {

			if (linea.getCorrecciones() == "A".charAt(0)) {
				pCotizante.registrarErrores(CodigoError.NOVEDAD_PLANILLA_N_6, tipoNovedad.name(), campoEstructura, "",
						linea);
				return;
			}

			pCotizante.registrarErrores(CodigoError.NOVEDAD_PLANILLA_N_5, linea.getTipoCotizanteFormato(),
					campoEstructura, "", linea);
			return;

		}

		if (!tieneMismasFechasInicio) {
			pCotizante.registrarErrores(CodigoError.FECHA_INICIO_NOVEDAD_PLANILLA_N_1, tipoNovedad.name(),
					campoEstructuraFechaIni, "", linea);
			return;
		}

		if (!tieneMismasFechasFin) {
			pCotizante.registrarErrores(CodigoError.FECHA_FIN_NOVEDAD_PLANILLA_N_1, tipoNovedad.name(),
					campoEstructuraFechaFin, "", linea);
			return;
		}

	}

	/**
	 * Compara los valores Date de un mismo campo, evaluando nulos y diferencias
	 * de fechas
	 * 
	 * @param fechaInicio
	 *            : 1er campo a comparar
	 * @param fechaFin
	 *            : 2do campo a comparar
	 * @return true si ambas son nulas o iguales
	 */
	private boolean camposIguales(Date fechaInicio, Date fechaFin) {
		// Two nulls count as equal and a single null as different. Otherwise Date.equals compares
		// the exact millisecond values, so two dates on the same day with different times do not
		// match.
		if (fechaInicio == null && fechaFin != null) {
			return false;
		} else if (fechaInicio != null && fechaFin == null) {
			return false;
		} else if (fechaInicio == null && fechaFin == null) {
			return true;
		} else if (!fechaInicio.equals(fechaFin)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Runs the shared ING, RET, VCT and IRL rules for a contributor, with the type 33 novelty
	 * table passed to the VCT rules. It skips the public wrappers, so their permission checks and
	 * the all-subsystems ingress/retirement check are not applied here.
	 */
	public void validarNovedadCotizante33(Cotizante pCotizante) throws Exception {

		// The table is built on each call and holds one key, "33-0"; its value is a
		// comma-separated list of flags read by position.
		HashMap<String, String> mapaNovedades = new HashMap<>();
		mapaNovedades.put("33-0", "X,X,N,N,X,X,N,X,X,N,X,N,X,X,N,N");

		String[] novedades = null;
		String keyTipoSubtipoCotizante = pCotizante.getLineaTipoRegistro2().getTipoCotizante() + "-"
				+ pCotizante.getLineaTipoRegistro2().getSubTipoCotizante();
		// The lookup falls back to type + "-0". Only an exact "33-0" key splits the list, so for
		// example type 33 with subtype 11 finds the fallback string but still passes null to
		// validacionesVCT.
		String novedadesPermitidas = mapaNovedades.get(keyTipoSubtipoCotizante);

		if (novedadesPermitidas == null)
			novedadesPermitidas = mapaNovedades.get(pCotizante.getLineaTipoRegistro2().getTipoCotizante() + "-" + "0");

		if (keyTipoSubtipoCotizante.equals("33-0"))
			novedades = novedadesPermitidas.split(",");

		// The order matters only for the order of reported errors; each helper reads the same line
		// and none depends on the others, apart from the shared map that validacionesIRL and
		// validacionesVCT both update.
		validacionesING(pCotizante);
		validacionesRET(pCotizante);
		validacionesVCT(pCotizante, novedades);
		validacionesIRL(pCotizante);
	}

	/**
	 * Para el cotizante independiente con contrato mayor a un mes, una novedad
	 * ING o RET en X exige que aporte a todos los subsistemas.
	 * 
	 * @param pCotizante
	 * @param novedadEnX
	 * @param campoEstructura
	 * @param tipoNovedad
	 */
	private void validarNovedadIngresoRetiroX(Cotizante pCotizante, boolean novedadEnX, String campoEstructura,
			String tipoNovedad) {

		final LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

		final LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();

		// The check is skipped whenever the header has a file type.
		if (encabezado.getTipoArchivo() != null)
			return;

		if (linea.getTipoCotizante() == TipoCotizante.INDEP_CONTRATO_MAYOR_UN_MES.getValue()) {

			// A contributor counts as contributing to everything when it has EPS and either
			// contributes to an AFP or has a subtype other than SIN_SUBTIPO. Example: AFP false,
			// subtype SIN_SUBTIPO, EPS true gives aportaTodo false, so an X ingress or retirement
			// reports TIPO_APORTANTE_59_NOV_ING_RET.
			boolean aportaTodo = ((linea.isAportaAFP() || linea.getSubTipoCotizante() != SubtipoCotizante.SIN_SUBTIPO
					.getValue()) && linea.isAportaEps());

			if (novedadEnX && !aportaTodo) {
				pCotizante.registrarErrores(CodigoError.TIPO_APORTANTE_59_NOV_ING_RET, tipoNovedad, campoEstructura
						+ "", "", linea);
				return;
			}
		}

	}

}
