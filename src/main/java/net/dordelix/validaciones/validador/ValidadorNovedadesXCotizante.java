/*
 * Checks whether a reported novelty (novedad) may go with a contributor's tipo and subtipo, and
 * returns a Spanish error message, or an empty string when it is allowed. Each validation method
 * builds its own local table on every call. Each table row is a list of comma-separated flags: N
 * forbids the novelty at that position, and C is tested only for the commission suspension. A
 * method picks one row by tipo and subtipo and reads the single position tied to the novelty.
 * validarNovedadesPermitidas works from an integer novelty code and the split line, while
 * validarNovedadesPermitidasCargue works from an ENovedad and the reported field value. Apart from
 * the lazily created singleton the class holds no state, so calls do not affect one another.
 */
package net.dordelix.validaciones.validador;

import java.util.HashMap;

import net.dordelix.validaciones.to.ENovedad;

/**
 * Instances come only from getInstance, because the constructor is private.
 */
public class ValidadorNovedadesXCotizante {

	/**
	 * Este metodo nos indica que novedades no pueden acompañar el tipo y subtipo
	 * del Cotizante
	 * 
	 * @param elementosLinea
	 * @param codigoNovedad
	 * @param tipoCotizante
	 * @param subtipoCotizante
	 * @return
	 */
	public String validarNovedadesPermitidas(String[] elementosLinea, int codigoNovedad, int tipoCotizante,
			int subtipoCotizante) {

		// Rows are keyed "tipo-subtipo". Positions do not follow code order: code 1 reads position
		// 0, code 3 reads position 13, and code 15 reads position 10. Rows hold 16 or 17 flags,
		// and the highest position read is 15, so both lengths work.
		HashMap<String, String> mapaNovedades = new HashMap<String, String>();
		mapaNovedades.put("1-0", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("1-1", "X,X,X,C,X,X,X,X,X,X,X,X,X,N,X,N,N");
		mapaNovedades.put("1-3", "X,X,X,C,X,X,X,X,X,X,X,X,X,N,X,N,N");
		mapaNovedades.put("1-4", "X,X,X,C,X,X,X,X,X,X,X,X,X,N,X,N,N");
		mapaNovedades.put("1-5", "X,X,X,C,X,X,X,X,X,X,X,X,X,N,X,N,N");
		mapaNovedades.put("1-6", "X,X,X,C,X,X,X,X,X,X,X,X,X,N,X,N,N");
		mapaNovedades.put("1-11", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("1-12", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("2-0", "X,X,X,N,X,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("3-0", "X,X,N,N,X,X,N,X,X,X,N,X,N,X,X,X");
		mapaNovedades.put("3-10", "X,X,N,N,N,N,N,N,X,X,N,N,N,N,X,X");
		mapaNovedades.put("4-0", "X,X,N,N,X,X,N,X,X,N,X,N,N,X,X,X");
		mapaNovedades.put("12-0", "X,X,N,N,X,X,N,X,X,N,N,N,N,X,N,N");
		mapaNovedades.put("16-0", "X,X,N,N,X,X,N,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("18-0", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("19-0", "X,X,N,N,X,X,N,X,X,N,X,N,X,X,N,N");
		mapaNovedades.put("20-0", "X,X,X,N,X,X,X,X,X,X,X,X,N,X,X,X");
		mapaNovedades.put("21-0", "X,X,N,N,X,X,N,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("22-0", "X,X,X,X,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("23-0", "X,X,N,N,N,N,N,N,X,N,X,N,X,N,N,N");
		mapaNovedades.put("30-0", "X,X,X,C,X,X,X,N,X,X,X,X,X,N,X,X");
		mapaNovedades.put("31-0", "X,X,X,N,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("32-0", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("33-0", "X,X,N,N,X,X,N,X,X,N,X,N,X,X,N,N");
		mapaNovedades.put("34-0", "X,X,N,N,N,N,N,X,X,X,X,N,N,N,X,X");
		mapaNovedades.put("35-0", "X,X,N,N,X,X,N,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("36-0", "X,X,N,N,X,X,N,X,X,X,X,N,N,X,N,N");
		// Tipo 40 has N at most positions, including position 0, so Ingreso (code 1) is rejected
		// for it; Retiro at position 1 is X and passes.
		mapaNovedades.put("40-0", "N,X,N,N,N,N,N,X,N,N,N,N,N,X,N,N");
		mapaNovedades.put("42-0", "X,X,N,N,X,X,N,X,N,N,N,N,N,X,N,N");
		mapaNovedades.put("43-0", "X,X,N,N,X,X,N,X,X,X,N,X,N,X,X,X");
		mapaNovedades.put("44-0", "X,X,X,N,X,X,N,X,N,N,X,N,X,X,X,X");
		mapaNovedades.put("45-0", "X,X,X,N,X,N,N,N,N,N,X,N,N,N,N,N");		
		mapaNovedades.put("47-0", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("51-0", "X,X,X,C,N,N,X,N,X,X,X,N,X,N,X,X");
		mapaNovedades.put("52-0", "X,X,N,N,N,N,N,N,N,N,N,N,N,N,N,N");		
		mapaNovedades.put("53-0", "X,X,N,N,X,X,N,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("54-0", "X,X,N,N,N,N,N,N,X,X,N,N,N,N,N,N");
		mapaNovedades.put("55-0", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X");	
		mapaNovedades.put("56-0", "X,X,N,N,X,X,N,X,X,N,N,N,N,X,N,N");
		mapaNovedades.put("57-0", "X,X,N,N,X,X,N,X,X,X,X,X,X,X,X,X");				
		mapaNovedades.put("57-11", "X,X,N,N,X,X,N,X,X,X,X,X,N,X,X,X");
		mapaNovedades.put("57-12", "X,X,N,N,X,X,N,X,X,X,X,X,N,X,X,X");
		mapaNovedades.put("58-0", "X,X,N,N,X,X,N,X,X,N,X,N,X,X,X,X");
		mapaNovedades.put("59-0", "X,X,N,N,X,X,N,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("60-0", "X,X,N,N,X,X,N,X,X,N,X,N,N,X,N,N");
		mapaNovedades.put("62-0", "X,X,X,C,X,X,X,N,X,X,X,N,N,N,N,X");

		String novedades[] = null;
		String mensajeError = "";
		
		// For example, tipo 3 with subtipo 10 gives "3-10", which has a row of its own.
		String keyTipoSubtipoCotizante = String.valueOf(tipoCotizante)+"-"+String.valueOf(subtipoCotizante);
		String novedadesPermitidas = mapaNovedades.get(keyTipoSubtipoCotizante);

		// A subtipo without its own row falls back to the tipo's "-0" row, so tipo 2 with subtipo
		// 5 reads "2-0". That fallback row must exist, because the result is split at once.
		if(novedadesPermitidas==null)
			novedadesPermitidas = mapaNovedades.get(String.valueOf(tipoCotizante)+"-"+String.valueOf("0"));
		
		// After the split, novedades[i] is the flag at position i of the chosen row.
		novedades = novedadesPermitidas.split(",");

		// Each branch reads one position and sets the message only when the flag forbids the code.
		// Code 8 and any code not listed match no branch and return the empty string.
		if (codigoNovedad == 1) {

			if (novedades[0].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Ingreso";
			}

		} else if (codigoNovedad == 2) {
			
			if (novedades[1].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Retiro";
			}

		} else if (codigoNovedad == 3) {

			// For "3-10", position 13 is N, so this code is rejected for that pair.
			if (novedades[13].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante
						+ " no puede tener asociada la novedad Traslado desde otra EPS o EOC";
			}

		} else if (codigoNovedad == 4) {

			if (novedades[7].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Traslado a otra EPS o EOC";
			}

		} else if (codigoNovedad == 5) {

			if (novedades[15].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante
						+ " no puede tener asociada la novedad Traslado desde otra Administradora de Pensiones";
			}

		} 
		else if (codigoNovedad == 6) {

			if (novedades[14].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante
						+ " no puede tener asociada la novedad Traslado a otra Administradora  de Pensiones";
			}

		} 
		else if (codigoNovedad == 7) {

			if (novedades[8].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad de Variacion permanente de Salario";
			}

		}
		else if (codigoNovedad == 9) {

			if (novedades[9].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante
						+ " no puede tener asociada la novedad Variacion transitoria de Salario";
			}

		} 
		else if (codigoNovedad == 10) {

			// Position 7 of the split line selects the path: only "S" takes the commission check,
			// and any other value takes the general suspension check. The line must therefore have
			// at least eight elements.
			String comision = elementosLinea[7]; // (S)i o (N)o

			if (comision.equals("S")) {

				comision = "C"; // comision de servicios
				// This check, unlike the N tests, demands an exact flag: the commission is allowed
				// only where position 3 is C. Row "2-0" has N there, so tipo 2 is rejected.
				if (!novedades[3].equals(comision)) {
					mensajeError = "El tipo de cotizante: " + tipoCotizante + " "
							+ "con el el subtipo de Cotizante " + subtipoCotizante
							+ " no puede tener asociada la novedad Suspension temporal del contrato por comision de servicios";
				}

			} else {

				comision = "X";
				// The general suspension is allowed only where position 2 is X. Row "3-0" has N
				// there, so tipo 3 with subtipo 0 is rejected.
				if (!novedades[2].equals(comision)) {
					mensajeError = "El tipo de cotizante: " + tipoCotizante + " "
							+ "con el el subtipo de Cotizante " + subtipoCotizante
							+ " no puede tener asociada la novedad Suspension temporal del contrato de trabajo o licencia no remunerada o comision de servicios o suspension disciplinaria ";
				}
			}
		} else if (codigoNovedad == 11) {
			if (novedades[4].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Incapacidad temporal por enfermedad general";
			}
		} else if (codigoNovedad == 12) {
			if (novedades[5].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Licencia de Maternidad o Paternidad";
			}

		} else if (codigoNovedad == 13) {
			if (novedades[6].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Vacaciones – Licencia remunerada";
			}

		} else if (codigoNovedad == 14) {
			if (novedades[11].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Aporte voluntario";
			}

		} else if (codigoNovedad == 15) {

			if (novedades[10].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante
						+ " no puede tener asociada la novedad Incapacidad por accidente de trabajo o enfermedad profesional";
			}

		} else if (codigoNovedad == 16) {
			if (novedades[12].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Variacion centros de trabajo";
			}
		}

		// The result is empty when the novelty is allowed or has no check; otherwise it is the
		// message set by the matching branch.
		return mensajeError;

	}

	/**
	 * Este método valida si la novedad reportada en el cargue puede acompañar el tipo y subtipo del Cotizante.
	 * @param valor
	 * @param tipoNovedad
	 * @param tipoCotizante
	 * @param subtipoCotizante
	 * @return
	 */
	public String validarNovedadesPermitidasCargue(String valor, ENovedad tipoNovedad, int tipoCotizante,
			int subtipoCotizante) {

		// This table is separate from the one in validarNovedadesPermitidas, so an edit to one
		// does not change the other. Keys are tipo and subtipo 0 joined with no separator, for
		// example "10" for tipo 1; the rows of a specific subtipo join them with "-", for example
		// "57-11".
		HashMap<String, String> mapaNovedades = new HashMap<String, String>();
		mapaNovedades.put("20", "X,X,X,N,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("30", "X,X,N,N,X,X,N,X,X,X,N,X,N,X,X,X");
		mapaNovedades.put("40", "X,X,N,N,X,X,N,X,X,N,N,N,N,X,X,X");
		
		// Tipo 1 subtipos other than 11 and 12 read this row. Its positions after 3 are all X,
		// whereas the "1-1" to "1-6" rows of validarNovedadesPermitidas have N at 13, 15 and 16.
		mapaNovedades.put("10", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("1-11", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("1-12", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("120", "X,X,N,N,X,X,N,X,X,N,N,N,N,X,N,N");
		mapaNovedades.put("160", "X,X,N,N,X,X,N,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("180", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("190", "X,X,N,N,X,X,N,X,X,N,X,N,X,X,N,N");
		mapaNovedades.put("200", "X,X,X,N,X,X,X,X,X,X,X,X,N,X,X,X");
		mapaNovedades.put("210", "X,X,N,N,X,X,N,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("220", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("230", "X,X,N,N,N,N,N,N,X,N,X,N,X,N,N,N");
		mapaNovedades.put("300", "X,X,X,C,X,X,X,N,X,X,X,X,X,N,X,X");
		mapaNovedades.put("3-10", "X,X,N,N,N,N,N,N,X,X,N,N,N,N,X,X");
		mapaNovedades.put("310", "X,X,X,N,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("320", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("330", "X,X,N,N,X,X,N,X,X,N,X,N,X,X,N,N");
		mapaNovedades.put("340", "X,X,N,N,N,N,N,X,X,X,X,N,N,N,X,X");
		mapaNovedades.put("350", "X,X,N,N,X,X,N,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("360", "X,X,N,N,X,X,N,X,X,X,X,N,N,X,N,N");
		mapaNovedades.put("400", "N,X,N,N,N,N,N,N,N,N,N,N,N,N,N,N");
		mapaNovedades.put("420", "X,X,N,N,X,X,N,X,N,N,N,N,N,X,N,N");
		mapaNovedades.put("430", "X,X,N,N,X,X,N,X,X,X,N,X,N,X,X,X");
		mapaNovedades.put("440", "X,X,X,N,X,X,N,X,N,N,X,N,X,X,X,X");
		mapaNovedades.put("450", "X,X,X,N,X,N,N,N,N,N,X,N,N,N,N,N");
		mapaNovedades.put("470", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("510", "X,X,X,N,N,N,X,N,N,N,X,N,X,N,X,X");
		mapaNovedades.put("520", "X,X,N,N,N,N,N,N,N,N,N,N,N,N,N,N");
		mapaNovedades.put("530", "X,X,N,N,X,X,N,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("540", "X,X,N,N,N,N,N,N,X,X,N,N,N,N,N,N");
		mapaNovedades.put("550", "X,X,X,C,X,X,X,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("560", "X,X,N,N,X,X,N,X,X,N,N,N,N,X,N,N");
		mapaNovedades.put("570", "X,X,N,N,X,X,N,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("57-11", "X,X,N,N,X,X,N,X,X,X,X,X,N,X,X,X");
		mapaNovedades.put("57-12", "X,X,N,N,X,X,N,X,X,X,X,X,N,X,X,X");
		mapaNovedades.put("580", "X,X,N,N,X,X,N,X,X,N,X,N,X,X,X,X");
		mapaNovedades.put("590", "X,X,N,N,X,X,N,X,X,X,X,X,X,X,X,X");
		mapaNovedades.put("620", "X,X,X,C,X,X,X,N,X,X,X,N,N,N,N,X");

		String novedades[] = null;
		String mensajeError = "";

		// valor must not be null. Trimming turns a field of spaces into "", so the later checks
		// treat it as not reported.
		valor = valor.trim();

		// Tipo de cotizante sin fila en el mapa: no se valida
		if (mapaNovedades.get(String.valueOf(tipoCotizante) + "0") == null) {
			// Only the subtipo 0 row is tested here. Tipo 5, for example, has no "50" row, so
			// every novelty passes for it and no subtipo row is consulted.
			return "";
		}

		// Solo estas combinaciones tienen fila propia por subtipo; las demas usan la del subtipo 0
		if (subtipoCotizante == 10 && tipoCotizante == 3
				|| subtipoCotizante == 11 && (tipoCotizante == 1 || tipoCotizante == 57)
				|| subtipoCotizante == 12 && (tipoCotizante == 1 || tipoCotizante == 57)) {
			// For example, tipo 57 with subtipo 11 reads the "57-11" row. Every combination in the
			// condition needs a matching key, because the result is split at once.
			novedades = mapaNovedades.get(tipoCotizante + "-" + subtipoCotizante).split(",");
		} else {
			// Tipo 1 with subtipo 3 reads "10" here, since only the five pairs above have rows of
			// their own.
			novedades = mapaNovedades.get(String.valueOf(tipoCotizante) + "0").split(",");
		}

		// Branches compare getValor() with each constant's value. An ENovedad that matches none of
		// them returns the empty string.
		if (tipoNovedad.getValor().equals(ENovedad.ING.getValor())) {

			// A blank value means no Ingreso was reported, so none of the checks below runs.
			if(valor.equals("")) { //No reporta novedad

			}else if (novedades[0].equals("N")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Ingreso";
			} else if ((valor.equals("C") || valor.equals("R"))
					&& !ValidadorCotizanteSubsistema.cotizantesIndependientes(tipoCotizante)) {
				// This is reached only when position 0 allows Ingreso. A C or R value is still
				// rejected unless ValidadorCotizanteSubsistema.cotizantesIndependientes returns
				// true for the tipo; any other non-blank value passes.
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Ingreso en " + valor;
			}

		} else if (tipoNovedad.getValor().equals(ENovedad.RET.getValor())) {

			// Like most checks below, this rejects only a non-blank value whose position is N, so
			// a blank value passes.
			if (novedades[1].equals("N") && !valor.equals("")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Retiro";
			}

		} else if (tipoNovedad.getValor().equals(ENovedad.TDE.getValor())) {

			if (novedades[13].equals("N") && !valor.equals("")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante
						+ " no puede tener asociada la novedad Traslado desde otra EPS o EOC";
			}

		} else if (tipoNovedad.getValor().equals(ENovedad.TAE.getValor())) {

			if (novedades[7].equals("N") && !valor.equals("")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Traslado a otra EPS o EOC";
			}

		} else if (tipoNovedad.getValor().equals(ENovedad.TDP.getValor())) {

			if (novedades[15].equals("N") && !valor.equals("")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante
						+ " no puede tener asociada la novedad Traslado desde otra Administradora de Pensiones";
			}

		} else if (tipoNovedad.getValor().equals(ENovedad.TAP.getValor())) {

			if (novedades[14].equals("N") && !valor.equals("")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante
						+ " no puede tener asociada la novedad Traslado a otra Administradora  de Pensiones";
			}

		} else if (tipoNovedad.getValor().equals(ENovedad.VSP.getValor())) {

			if (novedades[8].equals("N") && !valor.equals("")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad de Variacion permanente de Salario";
			}

		} else if (tipoNovedad.getValor().equals(ENovedad.VST.getValor())) {

			if (novedades[9].equals("N") && !valor.equals("")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante
						+ " no puede tener asociada la novedad Variacion transitoria de Salario";
			}

		} else if (tipoNovedad.getValor().equals(ENovedad.SLN.getValor())) {

			// A value of "C" gets the commission message when position 3 is not C; row "20" has N
			// there, so tipo 2 is rejected.
			if (!novedades[3].equals("C") && !valor.equals("") && valor.equals("C")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante
						+ " no puede tener asociada la novedad Suspension temporal del contrato por comision de servicios";

			} else if (!novedades[2].equals("X") && !valor.equals("")) {

				// This is reached for any other non-blank value, and also for "C" when position 3
				// is C. The value then needs position 2 to be X. Row "30" has N at position 2, so
				// tipo 3 reporting "X" is rejected.
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante
						+ " no puede tener asociada la novedad Suspension temporal del contrato de trabajo o licencia no remunerada o comision de servicios o suspension disciplinaria ";
			}
			
		} else if (tipoNovedad.getValor().equals(ENovedad.IGE.getValor())) {

			if (novedades[4].equals("N") && !valor.equals("")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Incapacidad temporal por enfermedad general";
			}
			
		} else if (tipoNovedad.getValor().equals(ENovedad.LMA.getValor())) {

			if (novedades[5].equals("N") && !valor.equals("")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Licencia de Maternidad o Paternidad";
			}

		} else if (tipoNovedad.getValor().equals(ENovedad.VAC.getValor())) {

			if (novedades[6].equals("N") && !valor.equals("")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Vacaciones – Licencia remunerada";
			}

		} else if (tipoNovedad.getValor().equals(ENovedad.AVP.getValor())) {

 			if (novedades[11].equals("N") && !valor.equals("")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Aporte voluntario";
			} 

		} else if (tipoNovedad.getValor().equals(ENovedad.IRL.getValor())) {

			// Here only "00" counts as not reported. Any other value, blank included, is rejected
			// when position 10 is N, as for tipo 3, whose "30" row has N there.
			if (novedades[10].equals("N") && !valor.equals("00")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante
						+ " no puede tener asociada la novedad Incapacidad por accidente de trabajo o enfermedad profesional";
			}

		} else if (tipoNovedad.getValor().equals(ENovedad.VCT.getValor())) {

			if (novedades[12].equals("N") && !valor.equals("")) {
				mensajeError = "El tipo de cotizante: " + tipoCotizante + " " + "con el el subtipo de Cotizante "
						+ subtipoCotizante + " no puede tener asociada la novedad Variacion centros de trabajo";
			}
		}

		// The result is empty when the novelty is allowed, has no check, or the tipo has no row.
		return mensajeError;
	}

	/**
	 * Este método nos indica si el cotizante no aporta a salud, pensión ni cajas
	 * @param codigoEps
	 * @param codigoAfp
	 * @param codigoCajas
	 * @return
	 */
	public boolean cotizanteSoloAportaRiesgos(String codigoEps, String codigoAfp, String codigoCajas) {

		// A null code counts as contributing, so any null argument makes the result false. An
		// empty code, or one containing "SIN", counts as not contributing.
		boolean noAportaSubsistemaSalud = codigoEps != null && (codigoEps.contains("SIN") || codigoEps.isEmpty());
		boolean noAportaSubsistemaPension = codigoAfp != null && (codigoAfp.contains("SIN") || codigoAfp.isEmpty());
		boolean noAportaSubsistemaCajas = codigoCajas != null && (codigoCajas.contains("SIN") || codigoCajas.isEmpty());

		// The result is true only when all three subsystems are absent. For example, ("", "SIN",
		// "") gives true, while ("", "", null) gives false.
		if (noAportaSubsistemaSalud && noAportaSubsistemaPension && noAportaSubsistemaCajas) {
			return true;
		}

		return false;
	}
	
	
	/**
	 * Instancia de la clase
	 */
	private static ValidadorNovedadesXCotizante INSTANCE = null;

	/**
	* Constructor de la calse
	*/
	private ValidadorNovedadesXCotizante() {}

	/**
	* Creo una instancia en caso de que no exista 
	*/
	private static synchronized void createInstance() {
	    // The check is repeated under the class lock, so two threads that both saw null in
	    // getInstance still create only one instance.
	    if (INSTANCE == null) { 
	    	INSTANCE = new ValidadorNovedadesXCotizante();
	    }
	}

	/**
	 * The first null test lets calls skip the lock once the instance exists; only the first calls
	 * go through the synchronized createInstance.
	 */
	public static ValidadorNovedadesXCotizante getInstance() {
	    if (INSTANCE == null) createInstance();
	       return INSTANCE;
	}

}
