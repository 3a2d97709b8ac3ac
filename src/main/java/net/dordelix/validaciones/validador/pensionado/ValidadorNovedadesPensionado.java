package net.dordelix.validaciones.validador.pensionado;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.to.ENovedad;
import net.dordelix.validaciones.validador.ValidadorNovedadesXFecha;

/**
 * Each method checks one novelty on the type 2 line of the pensioner. It registers at most one
 * error of its own and then returns, although earlier errors copied from getLstErrores may be
 * registered before it.
 */
public class ValidadorNovedadesPensionado {

	/**
	 * Novedades ING. Ingreso al sistema pensionado/estado activo
	 * @param pPensionado
	 * @throws Exception
	 */
	public void validarNovedadIngreso(Pensionado pPensionado) throws Exception {
		final LineaRegistroTipo2Pensionado linea= pPensionado.getLineaTipoRegistro2();
		final LineaRegistroTipo1Pensionado encabezado= pPensionado.getLineaTipoRegistro1();

		try {
			// The allowed-novelty check comes first. If it fails, none of the date rules below run
			// for this novelty.
			String error= validarNovedadesPermitidas(String.valueOf(linea.getIng()), ENovedad.ING, linea.getTipoPension());

			if (!error.equals("")) {
				pPensionado.registrarErrores(CodigoError.ERROR, error, "13-22", String.valueOf(linea.getIng()), linea);
				return;
			}

			// Errors already stored on the line with code FECHA_INGRESO_1 are registered again
			// against the pensioner, labelled as ING. This happens before the date checks and does
			// not stop them.
			if (linea.getLstErrores()!=null && linea.getLstErrores().size()>0) {
				linea.getLstErrores()
					.stream()
					.filter(f-> f.getError().equals(CodigoError.FECHA_INGRESO_1))
					.forEach(c-> pPensionado.registrarErrores(c.getError(), ENovedad.ING.getValor(), "13-55", c.getValorEncontrado(), linea));
			}

			// Si tiene fecha de ingreso se realiza la validacion de la fecha
			if (linea.getFechaIngreso() == null) {
				return;
			}

			// Verificar si la novedad esta por fuera del rango del período de pago
			Boolean esPorFuera= ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaIngreso(), ENovedad.ING, encabezado.getPeriodoPension().format(Utilidades.formatoPeriodo));
			// The out-of-period check comes before the missing-indicator check, so a date outside
			// the period is reported even when ING is blank.
			if (esPorFuera) {
				pPensionado.registrarErrores(
						CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO
						, ENovedad.ING.getValor(),
						"13-55",
						linea.convertFecha(linea.getFechaIngreso()),
						linea);

				return;
			}

			// Si viene fecha de ingreso pero no aparece marcado el campo ING se debe reportar error por ausencia de indicador de ingreso
			if (linea.getIng() != ' ') {
				return;
			}

			pPensionado.registrarErrores(
					CodigoError.FECHA_INGRESO_3
					, ENovedad.ING.getValor(),
					"13-55",
					linea.convertFecha(linea.getFechaIngreso()),
					linea);

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Novedades RET. Retiros/estado cotizante a inactivo
	 * @param pPensionado
	 * @throws Exception
	 */
	public void validarNovedadRetiro(Pensionado pPensionado) throws Exception {
		final LineaRegistroTipo2Pensionado linea= pPensionado.getLineaTipoRegistro2();
		final LineaRegistroTipo1Pensionado encabezado= pPensionado.getLineaTipoRegistro1();

		try {
			//Validar si el tipo de novedad puede ser reportada para el tipo de pension actual
			String error= validarNovedadesPermitidas(String.valueOf(linea.getRet()), ENovedad.RET, linea.getTipoPension());

			if (!error.equals("")) {
				pPensionado.registrarErrores(CodigoError.ERROR, error, "13-23", String.valueOf(linea.getRet()), linea);
				return;
			}

			if (linea.getLstErrores()!=null && linea.getLstErrores().size()>0) {
				linea.getLstErrores()
					.stream()
					.filter(f-> f.getError().equals(CodigoError.FECHA_RETIRO_1))
					.forEach(c-> pPensionado.registrarErrores(c.getError(), ENovedad.RET.getValor(), "13-56", c.getValorEncontrado(), linea));
			}

			// Si tiene fecha de retiro se realiza la validacion de la fecha
			if (linea.getFechaRetiro() != null) {
				// Verificar si la novedad está por fuera del rango del período de pago
				Boolean esPorFuera= ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaRetiro(), ENovedad.RET, encabezado.getPeriodoPension().format(Utilidades.formatoPeriodo));
				if (esPorFuera) {
					pPensionado.registrarErrores(
							CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.RET.getValor(),
							"13-56",
							linea.convertFecha(linea.getFechaRetiro()),
							linea);
					return;
				}

				// Si viene fecha de retiro pero no aparece marcado el campo RET se debe reportar error por ausencia de indicador de retiro
				if (linea.getRet() == ' ') {
					pPensionado.registrarErrores(
							CodigoError.FECHA_RETIRO_3
							, ENovedad.RET.getValor(),
							"13-56",
							linea.convertFecha(linea.getFechaRetiro()),
							linea);
					return;
				}
			}

			// Si el campo RET se marca con "P" la pension debe aportar a AFP
			if (linea.isRetP()) {
				if (!linea.isAportaAFP()) {
					pPensionado.registrarErrores(
							CodigoError.PEN_NOVEDAD_RETIRO_P
							, ENovedad.RET.getValor(),
							"13-23",
							String.valueOf(linea.getRet()),
							linea);
					return;
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Suspensiones/Licencias no remuneradas.
	 * @param pPensionado
	 * @throws Exception
	 */
	public void validarNovedadSuspension(Pensionado pPensionado) throws Exception {
		final LineaRegistroTipo2Pensionado linea= pPensionado.getLineaTipoRegistro2();
		final LineaRegistroTipo1Pensionado encabezado= pPensionado.getLineaTipoRegistro1();

		try {
			String error= validarNovedadesPermitidas(String.valueOf(linea.getSus()), ENovedad.SUS, linea.getTipoPension());
			if (!error.equals("")) {
				pPensionado.registrarErrores(CodigoError.ERROR, error, "13-29", String.valueOf(linea.getSus()), linea);
				return;
			}

			if (linea.getLstErrores()!=null && linea.getLstErrores().size()>0) {
				linea.getLstErrores()
					.stream()
					.filter(f-> f.getError().equals(CodigoError.FECHA_INICIO_SLN_1))
					.forEach(c-> pPensionado.registrarErrores(c.getError(), ENovedad.SUS.getValor(), "13-60", c.getValorEncontrado(), linea));
			}

			// The end-date errors are copied in a separate pass, so both kinds are registered when
			// both are present on the line.
			if (linea.getLstErrores()!=null && linea.getLstErrores().size()>0) {
				linea.getLstErrores()
					.stream()
					.filter(f-> f.getError().equals(CodigoError.FECHA_FIN_SLN_1))
					.forEach(c-> pPensionado.registrarErrores(c.getError(), ENovedad.SUS.getValor(), "13-61", c.getValorEncontrado(), linea));
			}

			// The start-date rules run first: out of period, then blank SUS, then missing end
			// date. Each one returns, so a line gets only the first of these errors.
			if (linea.getFechaInicioSUS() != null) {
				// Verificar si la novedad está por fuera del rango del período de pago
				Boolean esPorFuera= ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaInicioSUS(), ENovedad.SUS, encabezado.getPeriodoPension().format(Utilidades.formatoPeriodo));
				if (esPorFuera) {
					pPensionado.registrarErrores(
							CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.SUS.getValor(),
							"13-60",
							linea.convertFecha(linea.getFechaInicioSUS()),
							linea);
					return;
				}

				// Si viene fecha de inicio de suspension pero no aparece marcado el campo SUS se debe reportar error por ausencia de indicador de suspension
				if (linea.getSus() == ' ') {
					pPensionado.registrarErrores(
							CodigoError.PEN_FECHA_INICIO_SUS_1
							, ENovedad.SUS.getValor(),
							"13-60",
							linea.convertFecha(linea.getFechaInicioSUS()),
							linea);
					return;
				}

				// Si se ingresa unicamente la fecha inicial de suspension/licencia se debe validar que la fecha final tambien venga ingresada
				if (linea.getFechaFinSUS() == null) {
					pPensionado.registrarErrores(
							CodigoError.PEN_FECHA_FIN_SUS_2
							, ENovedad.SUS.getValor(),
							"13-61",
							linea.convertFecha(linea.getFechaFinSUS()),
							linea);
					return;
				}
			}

			// The end-date block is reached only when the start date is null, or when the start
			// date passed all three of its checks. As a result, the missing-start error below
			// fires only for a line that has an end date alone.
			if (linea.getFechaFinSUS() != null) {
				// Verificar si la novedad está por fuera del rango del período de pago
				Boolean esPorFuera= ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaFinSUS(), ENovedad.SUS, encabezado.getPeriodoPension().format(Utilidades.formatoPeriodo));
				if (esPorFuera) {
					pPensionado.registrarErrores(
							CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.SUS.getValor(),
							"13-61",
							linea.convertFecha(linea.getFechaFinSUS()),
							linea);
					return;
				}

				// Si viene fecha de fin de suspension pero no aparece marcado el campo SUS se debe reportar error por ausencia de indicador de suspension
				if (linea.getSus() == ' ') {
					pPensionado.registrarErrores(CodigoError.PEN_FECHA_FIN_SUS_1
							, ENovedad.SUS.getValor(),
							"13-61",
							linea.convertFecha(linea.getFechaFinSUS()),
							linea);
					return;
				}

				// Si se ingresa unicamente la fecha final de suspension/licencia se debe validar que la fecha inicial tambien venga ingresada
				if (linea.getFechaInicioSUS() == null) {
					pPensionado.registrarErrores(CodigoError.PEN_FECHA_INICIO_SUS_2
							, ENovedad.SUS.getValor(),
							"13-60",
							linea.convertFecha(linea.getFechaInicioSUS()),
							linea);
					return;
				}
			}

			// Validar que si vienen ambas fechas en el registro, la fecha inicial no sea posterior a la final
			if (linea.getFechaInicioSUS() != null && linea.getFechaFinSUS() != null) {
				// Date.after is strict, so a suspension that starts and ends on the same day is
				// accepted.
				if (linea.getFechaInicioSUS().after(linea.getFechaFinSUS())) {
					pPensionado.registrarErrores(CodigoError.PEN_FECHA_SUS_1
							, ENovedad.SUS.getValor(),
							"13-60",
							linea.convertFecha(linea.getFechaInicioSUS()),
							linea);
					return;
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Variaciones permanentes de salario.
	 * @param pPensionado
	 * @throws Exception
	 */
	public void validarNovedadVariacionPermanente(Pensionado pPensionado) throws Exception {
		final LineaRegistroTipo2Pensionado linea= pPensionado.getLineaTipoRegistro2();
		final LineaRegistroTipo1Pensionado encabezado= pPensionado.getLineaTipoRegistro1();

		try {
			// Reporting VSP together with SUS is rejected before the allowed-novelty check, so
			// this is the only error raised for that combination.
			if (linea.isVsp() && linea.isSus()) {
				pPensionado.registrarErrores(
						CodigoError.PEN_NOVEDADES_COMBINADAS_1,
						"13-28",
						String.valueOf(linea.getVsp()),
						linea);
				return;
			}

			//Validar si el tipo de novedad puede ser reportada para el tipo de pension actual
			String error= validarNovedadesPermitidas(String.valueOf(linea.getVsp()), ENovedad.VSP, linea.getTipoPension());

			if (!error.equals("")) {
				pPensionado.registrarErrores(CodigoError.ERROR, error, "13-28", String.valueOf(linea.getVsp()), linea);
				return;
			}
			if (linea.getLstErrores()!=null && linea.getLstErrores().size()>0) {
				linea.getLstErrores()
					.stream()
					.filter(f-> f.getError().equals(CodigoError.FECHA_INICIO_VSP_1))
					.forEach(c-> pPensionado.registrarErrores(c.getError(), ENovedad.VSP.getValor(), "13-57", c.getValorEncontrado(), linea));
			}

			// Si tiene fecha de inicio de vsp se realiza la validacion de la fecha
			if (linea.getFechaInicioVSP() != null) {
				// Verificar si la novedad está por fuera del rango del período de pago
				Boolean esPorFuera = ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaInicioVSP(), ENovedad.VSP, encabezado.getPeriodoPension().format(Utilidades.formatoPeriodo));
				if (esPorFuera) {
					pPensionado.registrarErrores(
							CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, ENovedad.VSP.getValor(),
							"13-57",
							linea.convertFecha(linea.getFechaInicioVSP()),
							linea);
					return;
				}

				// Si viene fecha de inicio de vsp pero no aparece marcado el campo VSP se debe reportar error por ausencia de indicador de vsp
				if (!linea.isVsp()) {
					pPensionado.registrarErrores(
							CodigoError.FECHA_INICIO_VSP_3
							, ENovedad.VSP.getValor(),
							"13-57",
							linea.convertFecha(linea.getFechaInicioVSP()),
							linea);
					return;
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Fecha radicación exterior
	 * @param pPensionado
	 * @throws Exception
	 */
	public void validarFechaRadicacionExterior(Pensionado pPensionado) throws Exception {
		final LineaRegistroTipo2Pensionado linea= pPensionado.getLineaTipoRegistro2();
		final LineaRegistroTipo1Pensionado encabezado= pPensionado.getLineaTipoRegistro1();

		try {
			// Solo un pensionado en el exterior puede reportar fecha de radicacion en el exterior
			String valorEncontrado= linea.convertFecha(linea.getFechaRadicacionExterior());
			// Only a pensioner who is not abroad and reports a date fails here. A pensioner abroad
			// with a date goes on to the period check, and a pensioner with no date passes both
			// checks.
			if (!linea.isPensionadoExterior() && linea.getFechaRadicacionExterior()!=null) {
				pPensionado.registrarErrores(
						CodigoError.PEN_FECHA_RADICACION_EXTERIOR_2,
						"13-59",
						valorEncontrado,
						linea);
				return;
			}

			// Verificar si la novedad está por fuera del rango del período de pago
			if (linea.getFechaRadicacionExterior() != null) {
				Boolean esPorFuera = ValidadorNovedadesXFecha.esFechaNovedadFueraPeriodo(linea.getFechaRadicacionExterior(), ENovedad.VSP, encabezado.getPeriodoPension().format(Utilidades.formatoPeriodo));
				if (esPorFuera) {
					pPensionado.registrarErrores(CodigoError.FECHA_NOVEDAD_FUERA_RANGO_PERIODO, "Pensionado en el exterior",
							"13-59",
							"",
							linea);
					return;
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Traslado a otra EPS.
	 * @param pPensionado
	 * @throws Exception
	 */
	public void validarNovedadTrasladoOtraEPS(Pensionado pPensionado) throws Exception {
		final LineaRegistroTipo2Pensionado linea= pPensionado.getLineaTipoRegistro2();

		try {
			//Validar si el tipo de novedad puede ser reportada para el tipo de pension actual
			String error= validarNovedadesPermitidas(String.valueOf(linea.getTae()), ENovedad.TAE, linea.getTipoPension());

			if (!error.equals("")) {
				pPensionado.registrarErrores(CodigoError.ERROR, error, "13-25", String.valueOf(linea.getTae()), linea);
				return;
			}


			// Only 'X' triggers the EPS checks. The EPS must be contributing first, and only then
			// is the destination EPS required.
			if (linea.getTae()=='X') {
				if (!linea.isAportaEps()) {
					pPensionado.registrarErrores(CodigoError.PEN_NOVEDAD_SIN_EPS, "TAE", "13-25", String.valueOf(linea.getTae()), linea);
					return;
				}

				if (!linea.isEpsTraslado()) {
					pPensionado.registrarErrores(CodigoError.PEN_NOVEDAD_SIN_EPS_TRASLADO, "13-33", String.valueOf(linea.getEpsdst()), linea);
					return;
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Traslados desde otra EPS
	 * @param pPensionado
	 * @throws Exception
	 */
	public void validarNovedadTrasladoDesdeEPS(Pensionado pPensionado) throws Exception {
		final LineaRegistroTipo2Pensionado linea= pPensionado.getLineaTipoRegistro2();

		try {
			//Validar si el tipo de novedad puede ser reportada para el tipo de pension actual
			String error= validarNovedadesPermitidas(String.valueOf(linea.getTde()), ENovedad.TDE, linea.getTipoPension());

			if (!error.equals("")) {
				pPensionado.registrarErrores(CodigoError.ERROR, error, "13-24", String.valueOf(linea.getTde()), linea);
				return;
			}

			// Unlike TAE, a transfer from another EPS needs only a contributing EPS and has no
			// destination check.
			if (linea.getTde() == 'X') {
				if (!linea.isAportaEps()) {
					pPensionado.registrarErrores(CodigoError.PEN_NOVEDAD_SIN_EPS, "TDE", "13-24", String.valueOf(linea.getTde()), linea);
					return;
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Traslados a otro fondo de pensiones.
	 * @param pPensionado
	 * @throws Exception
	 */
	public void validarNovedadTrasladoOtroFondo(Pensionado pPensionado) throws Exception {
		final LineaRegistroTipo2Pensionado linea= pPensionado.getLineaTipoRegistro2();

		try {
			//Validar si el tipo de novedad puede ser reportada para el tipo de pension actual
			String error= validarNovedadesPermitidas(String.valueOf(linea.getTap()), ENovedad.TAP, linea.getTipoPension());

			if (!error.equals("")) {
				pPensionado.registrarErrores(CodigoError.ERROR, error, "13-27", String.valueOf(linea.getTap()), linea);
				return;
			}

			// A transfer to another fund needs a contributing AFP and then a destination AFP,
			// which mirrors the TAE rules.
			if (linea.getTap()=='X') {
				if (!linea.isAportaAFP()) {
					pPensionado.registrarErrores(CodigoError.PEN_NOVEDAD_SIN_AFP, "TAP", "13-27", String.valueOf(linea.getTap()), linea);
					return;
				}

				if (!linea.isAfpTraslado()) {
					pPensionado.registrarErrores(CodigoError.PEN_NOVEDAD_SIN_AFP_TRASLADO, "13-31", String.valueOf(linea.getAfpdst()), linea);
					return;
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Traslados desde otro fondo de pensiones.
	 * @param pPensionado
	 * @throws Exception
	 */
	public void validarNovedadTrasladoDesdeFondo(Pensionado pPensionado) throws Exception {
		final LineaRegistroTipo2Pensionado linea= pPensionado.getLineaTipoRegistro2();

		try {
			//Validar si el tipo de novedad puede ser reportada para el tipo de pension actual
			String error= validarNovedadesPermitidas(String.valueOf(linea.getTdp()), ENovedad.TDP, linea.getTipoPension());

			if (!error.equals("")) {
				pPensionado.registrarErrores(CodigoError.ERROR, error, "13-26", String.valueOf(linea.getTdp()), linea);
				return;
			}

			// A transfer from another fund needs only a contributing AFP.
			if (linea.getTdp()=='X') {
				if (!linea.isAportaAFP()) {
					pPensionado.registrarErrores(CodigoError.PEN_NOVEDAD_SIN_AFP, "TDP", "13-26", String.valueOf(linea.getTdp()), linea);
					return;
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}




	/**
	 * valida si se puede recibir la novedad dependiendo del tipo de pensión
	 * @param pValor
	 * @return
	 */
	public String validarNovedadesPermitidas(String pValor, ENovedad pTipoNovedad, int pTipoPension) {
		// Each value holds eight flags, read by index below: 0 ING, 1 RET, 2 SUS, 3 TAE, 4 TDE, 5
		// TAP, 6 TDP, 7 VSP. Only "N" blocks a novelty; "X" and "S" both let it through. Pension
		// types 17 to 19, and any other number, have no entry.
		HashMap<Integer, String> mapaNovedades = new HashMap<Integer, String>();
		mapaNovedades.put(1, "X,X,S,X,X,N,N,X");
		mapaNovedades.put(2, "X,X,S,X,X,N,N,X");
		mapaNovedades.put(3, "X,X,S,X,X,N,N,X");
		mapaNovedades.put(4, "X,X,S,X,X,X,X,X");
		mapaNovedades.put(5, "X,X,S,X,X,N,N,X");
		mapaNovedades.put(6, "X,X,S,X,X,N,N,X");
		mapaNovedades.put(7, "X,X,S,X,X,X,X,X");
		mapaNovedades.put(8, "X,X,S,X,X,N,N,X");
		mapaNovedades.put(9, "X,X,S,X,X,N,N,X");
		mapaNovedades.put(10,"X,X,S,X,X,N,N,X");
		mapaNovedades.put(11,"X,X,S,X,X,X,X,X");
		mapaNovedades.put(12,"X,X,S,X,X,X,X,X");
		mapaNovedades.put(13,"X,X,S,X,X,N,N,X");
		mapaNovedades.put(14,"X,X,S,X,X,X,X,X");
		mapaNovedades.put(15,"X,X,S,X,X,N,N,X");
		mapaNovedades.put(16,"X,X,S,X,X,N,N,X");
		mapaNovedades.put(20,"X,X,S,X,X,X,X,X");
		mapaNovedades.put(21,"X,X,S,X,X,X,X,X");

		String novedades[]=null;
		String mensajeError="";
		pValor= pValor.trim();
		// Novelties without their own branch (TAE, TDE, TAP, TDP, VSP) keep "X" as the only
		// accepted letter.
		List<String> lstValoresValidos= Arrays.asList("X") ;
		// These are exactly the types whose row has "X" at TAP and TDP. Membership also widens RET
		// to accept "P", and it is required on its own for TAP and TDP.
		List<Integer> lstAportePension= Arrays.asList(4,7,11,12,14,20,21);
		// An unmapped pension type returns no message at all, so the indicator is not even checked
		// against the valid letters.
		if (mapaNovedades.get(pTipoPension)==null) {
			return "";
		}

		novedades= mapaNovedades.get(pTipoPension).split(",");

		// Callers pass a single char, and a blank ' ' trims to "", so an unmarked novelty always
		// returns "" here.
		if (!pValor.equals("")) {
			if ( pTipoNovedad.getValor().equals(ENovedad.ING.getValor()) ) {
				lstValoresValidos= Arrays.asList("C","X");

				if (novedades[0].equals("N")) { //ingreso
					mensajeError= "El tipo de pension: "+pTipoPension+" no puede tener asociada la novedad de Ingreso";
				}

			} else if ( pTipoNovedad.getValor().equals(ENovedad.RET.getValor()) ) {	//Retiro
				lstValoresValidos= Arrays.asList("C","X");

				//Si la pension aporta a AFP, el indicador tambien puede ser P
				if (lstAportePension.contains(pTipoPension)) {
					lstValoresValidos= Arrays.asList("C","X","P");
				}

				if (novedades[1].equals("N")) { //retiro
					mensajeError= "El tipo de pension: "+pTipoPension+" no puede tener asociada la novedad de Retiro";
				}

			} else if ( pTipoNovedad.getValor().equals(ENovedad.SUS.getValor()) ) { //Suspension
				lstValoresValidos= Arrays.asList("S");
				if (novedades[2].equals("N")) { //suspension
					mensajeError= "El tipo de pension: "+pTipoPension+" no puede tener asociada la novedad de Suspension";
				}

			} else if ( pTipoNovedad.getValor().equals(ENovedad.TAE.getValor()) ) { //Traslado a otra EPS
				if (novedades[3].equals("N")) { //Traslado a otra EPS
					mensajeError= "El tipo de pension: "+pTipoPension+" no puede tener asociada la novedad de Traslado a otra EPS";
				}

			} else if ( pTipoNovedad.getValor().equals(ENovedad.TDE.getValor()) ) { //Traslado desde otra EPS
				if (novedades[4].equals("N")) { //Traslado desde otra EPS
					mensajeError= "El tipo de pension: "+pTipoPension+" no puede tener asociada la novedad de Traslado desde otra EPS";
				}

			} else if ( pTipoNovedad.getValor().equals(ENovedad.TAP.getValor()) ) { //Traslado a otro fondo de pension
				// TAP needs both conditions: a non-"N" flag and a type in lstAportePension. For
				// example, type 4 passes (index 5 is "X", and 4 is in the list), while type 1
				// fails on both.
				if (novedades[5].equals("N") || !lstAportePension.contains(pTipoPension)) { //Traslado a otro fondo de pension
					mensajeError= "El tipo de pension: "+pTipoPension+" no puede tener asociada la novedad de Traslado a otro fondo de pension";
				}

			} else if ( pTipoNovedad.getValor().equals(ENovedad.TDP.getValor()) ) { //Traslado desde otro fondo de pension
				if (novedades[6].equals("N") || !lstAportePension.contains(pTipoPension)) { //Traslado desde otro fondo de pension
					mensajeError= "El tipo de pension: "+pTipoPension+" no puede tener asociada la novedad de Traslado desde otro fondo de pension";
				}

			} else if ( pTipoNovedad.getValor().equals(ENovedad.VSP.getValor()) ) { // Variacion permanente de salario
				if (novedades[7].equals("N") && !pValor.equals("")) { //Variacion permanente de salario
					mensajeError= "El tipo de pension: "+pTipoPension+" no puede tener asociada la novedad Variacion permanente de salario";
				}
			}

			// This check runs after the per-novelty check and overwrites its message, so a bad
			// letter is reported instead of a forbidden novelty. For example, type 1 with RET "P"
			// gets the valid-values message, because "P" is only accepted for the types in
			// lstAportePension. Type 1 with TAP "X" keeps the fund-transfer message, because "X"
			// is valid but index 5 is "N".
			if (!lstValoresValidos.contains(pValor)) {
				mensajeError= "El valor de la novedad no es valido, por favor verifique que sea uno de estos:" + String.join(",", lstValoresValidos);
			}
		}

		return mensajeError;
	}
}
