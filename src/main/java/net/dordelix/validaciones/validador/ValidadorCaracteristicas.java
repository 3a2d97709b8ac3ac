/*
 * Checks single contributor lines against field rules. Each public method takes a Cotizante and
 * reads its type-2 line; some rules also read the type-1 header, the aportante record or the
 * contributor's other type-2 lines. When a rule fails, the method calls the Cotizante's
 * registrarErrores with an error code, a field identifier such as "2-74", the offending value as
 * text and the line, and sometimes a further value such as "N" or "0". The class holds no fields
 * and no method calls another, so callers may run any subset in any order. Apart from recording
 * errors, the only write here is validarExonerado resetting and possibly setting the line's
 * validarCotizanteExonerado flag.
 */
package net.dordelix.validaciones.validador;

import com.jtccia.util.ParametrosInterssi;

import java.util.Arrays;
import java.util.List;

import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.to.DiferenciasMINPSTO;

public class ValidadorCaracteristicas {
		
	//2.44 Cotizante Exonerado Salud Ley 1607
	public void noExonerado(Cotizante pCotizante) throws Exception {

		try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// Flags the line when it is marked exonerated, or when the raw exonerated character is
			// anything other than 'N' or a blank. Both branches record the same error against
			// field "2-74".
			if (pCotizante.getLineaTipoRegistro2().isCotizanteExoneradoLey1607()) {
				pCotizante.registrarErrores(CodigoError.COTIZANTE_NO_EXONERADO, "2-74", String
						.valueOf(linea.getCotizanteExoneradoLey1607()), linea,"N");

			} else if (linea.getCotizanteExoneradoLey1607() != 'N'
					&& linea.getCotizanteExoneradoLey1607() != ' ') {
				pCotizante.registrarErrores(CodigoError.COTIZANTE_NO_EXONERADO, "2-74", String
						.valueOf(linea.getCotizanteExoneradoLey1607()), linea,"N");
			}
		} catch (Exception e) {
			throw e;
		}

	}	
	
	//2.30 Novedad Automática IRP (Ingreso Retiro Planta)
	public void sinIrp(Cotizante pCotizante) throws Exception {
		LineaRegistroTipo2 linea = null;
		try {
			linea = pCotizante.getLineaTipoRegistro2();
			// Any nonzero IRP value is an error; for example, an IRP of 5 records "5" against
			// field "2-30", followed by Constantes.CERO.
			if(pCotizante.getLineaTipoRegistro2().getIrp() != 0){
				pCotizante.registrarErrores(CodigoError.ERROR_NOVEDAD_IRP, "2-30", new StringBuilder(String
						.valueOf(pCotizante.getLineaTipoRegistro2().getIrp())).toString(), linea,Constantes.CERO.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}
	//2.9 Departamento
	public void validaDepartamentoCot34(Cotizante pCotizante) throws Exception {
		LineaRegistroTipo2 linea = null;
		try {
			linea = pCotizante.getLineaTipoRegistro2();

			// Contributor type 34 must report department "11", so a type-34 line with "05" is
			// flagged and other types pass. The comparison is on strings, so "011" does not match.
			if (linea.isTipoCotizanteIncluido(34) && ! pCotizante.getLineaTipoRegistro2().getDepartamento().equals(Integer.toString(11))) {
				pCotizante.registrarErrores(CodigoError.DEPARTAMENTO_EMPLEADO_COT34, "2-9", new StringBuilder(String
						.valueOf(pCotizante.getLineaTipoRegistro2().getDepartamento())).toString(), linea,Integer.toString(11));
			}
		} catch (Exception e) {
			throw e;
		}
	} 
	//2.9 Departamento
	public void validaDepartamentoCot35_36(Cotizante pCotizante) throws Exception {
		LineaRegistroTipo2 linea = null;
		try {
			linea = pCotizante.getLineaTipoRegistro2();

			// This is the opposite rule for types 35 and 36: department "11" is an error for them
			// and any other value passes.
			if (linea.isTipoCotizanteIncluido(35,36) && pCotizante.getLineaTipoRegistro2().getDepartamento().equals(Integer.toString(11))) {
				pCotizante.registrarErrores(CodigoError.DEPARTAMENTO_EMPLEADO_COT35_36, "2-9", new StringBuilder(String
						.valueOf(pCotizante.getLineaTipoRegistro2().getDepartamento())).toString(), linea);
			}
		} catch (Exception e) {
			throw e;
		}
	}
	

	
	//2.44 Cotizante Exonerado Salud Ley 1607
	public void validarExonerado(Cotizante pCotizante) throws Exception {

		 try {
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			LineaRegistroTipo1 encabezado = pCotizante.getLineaTipoRegistro1();
			RegistroAportante registro = pCotizante.getLineaTipoRegistro1().getRegistroAportante();
			// Reads the start period of the exoneration rule from the global parameter map. When
			// the key is absent the value is null, and the aportante-exoneration branch below is
			// skipped.
			String fechaIni = (String) ParametrosInterssi.getMapaParametros().get("PerInicioExoneradoParafSaludLey1607");
			
			String identificadorCampo = "2-74";

			ValidadorIBC validadorIbc = new ValidadorIBC();
			String salarioMinimo = Utilidades.getSalarioMinimo(pCotizante);
			// The ceiling is ten minimum salaries: if getSalarioMinimo returns "1000000",
			// salarioPermitido is 10000000. Long.parseLong throws NumberFormatException on
			// non-numeric text, and that exception leaves the method.
			long salarioPermitido = Long.parseLong(salarioMinimo) * 10;

			try {
				boolean exonerado=false;
				// Resets the flag to false on every run, so no earlier value survives; only the
				// valid-exonerated branch below sets it to true.
				linea.setValidarCotizanteExonerado(exonerado);
				// String.compareTo compares lexicographically, so the comparison is chronological
				// only when both periods share the same fixed-width layout.
				if(fechaIni!= null && encabezado.getPeriodoNoSalud().compareTo(fechaIni)>=0){
					// Inside the period, when the aportante declares the exoneration, the line
					// must also pass isCotizanteExoneradoValido. If it fails and the line is
					// marked exonerated, the error is recorded and the method returns, skipping
					// the type, IBC and trailing checks.
					if( registro.isExoParafSalud()){
						if (!linea.isCotizanteExoneradoValido()) {					
							if (linea.isCotizanteExoneradoLey1607()){
								pCotizante.registrarErrores(CodigoError.COTIZANTE_EXONERADO_DESDE_CARGUE, identificadorCampo, String
										.valueOf(linea.getCotizanteExoneradoLey1607()), linea);	
								return;
							}
						}else{
							linea.setValidarCotizanteExonerado(true);
						}
					}else{
						// When the aportante does not declare the exoneration, a line marked
						// exonerated is an error, and the method again returns early.
						if(linea.isCotizanteExoneradoLey1607()){
							pCotizante.registrarErrores(CodigoError.COTIZANTE_EXONERADO_APORTANTE_NO, identificadorCampo, String
									.valueOf(linea.getCotizanteExoneradoLey1607()), linea,"N");
							return;
						}
					}
				}else{
					// Before the start period, or without the parameter, 'S' is an error, but
					// execution continues to the later checks, so one line can collect several
					// errors.
					if(linea.getCotizanteExoneradoLey1607()=='S'){
						pCotizante.registrarErrores(CodigoError.COTIZANTE_NO_EXONERADO, "2-74", String
							.valueOf(linea.getCotizanteExoneradoLey1607()), linea,"N");
						
					}
				}
				if(linea.isCotizanteExoneradoLey1607()){
					
					// Only contributor types 1, 2, 20, 22, 30 and 31 may be exonerated. Other
					// types are flagged, but the IBC check still runs.
					if(!linea.isTipoCotizanteIncluido(1,20,22,2,30,31)){
						pCotizante.registrarErrores(CodigoError.COTIZANTE_NO_EXONERADO, "2-74", String.valueOf(linea.getCotizanteExoneradoLey1607()), linea,"N");
					}
					// The IBC compared with the ceiling depends on the planilla type. For "N" it
					// is the C-line total when this line's correction mark is 'C', otherwise the
					// A-line total. For other planillas it is the sum over this contributor's
					// type-2 lines, or this line's own IBC when that list is null or empty.
					long ibcTotal = linea.getIbcEps();
					if(encabezado.getTipoPlanilla().equals("N")){
	  					if(linea.getCorrecciones() == 'C'){
							ibcTotal = pCotizante.getTotalesLineasC().getIbcEps();
						}else{		
							ibcTotal = pCotizante.getTotalesLineasA().getIbcEps();
						}
					} else{
						if(pCotizante.getListaRegistro2() != null && pCotizante .getListaRegistro2().size() > 0){
							ibcTotal = 0;
							for (LineaRegistroTipo2 l : pCotizante.getListaRegistro2()) {
								ibcTotal += l.getIbcEps();
							}
						}
					}	
					
					// Reaching the ceiling already fails: with a minimum of 1000000, an IBC total
					// of exactly 10000000 is flagged. Lines whose correction mark is 'A' are
					// exempt.
					if(ibcTotal >= salarioPermitido && linea.getCorrecciones() != 'A'){
						pCotizante.registrarErrores(CodigoError.COTIZANTE_EXONERADO_SALARIO_MAYOR, identificadorCampo, String
							.valueOf(linea.getCotizanteExoneradoLey1607()), linea,"N");
					}
				}
			} catch (Exception e) {
				throw e;
			}
			// Whatever the period, an aportante whose exoneration field is "N" in any case may not
			// have contributors marked 'S'. A null field skips this check.
			if(pCotizante.getLineaTipoRegistro1().getRegistroAportante().getExoParafSalud() != null && pCotizante.getLineaTipoRegistro1().getRegistroAportante().getExoParafSalud().equalsIgnoreCase("N")){
				if(linea.getCotizanteExoneradoLey1607() == 'S'){
					pCotizante.registrarErrores(CodigoError.COTIZANTE_NO_EXONERADO_APORTANTE, identificadorCampo, String
							.valueOf(linea.getCotizanteExoneradoLey1607()), linea,"N");
				}
			}
			// A blank exonerated character is reported as invalid, unless an earlier branch
			// returned.
			if(linea.getCotizanteExoneradoLey1607()==' '){
				pCotizante.registrarErrores(CodigoError.COTIZANTE_EXONERADO_VALOR_INVALIDO, identificadorCampo, String
						.valueOf(linea.getCotizanteExoneradoLey1607()), linea);	
			}
		} catch (Exception e) {
			throw e;
		}

	}
	
	//2.41 Salario integral No
	public void validarSalarioIntegralNo(Cotizante pCotizante) throws Exception {
		
		try{
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();

			// This is the complement of validarSalarioIntegral: any line marked as integral salary
			// is an error here.
			if (linea.isSalarioIntegral()) {
					pCotizante.registrarErrores(CodigoError.SALARIO_INTEGRAL_2, "2-41", String.valueOf(linea.getSalarioIntegral()), linea);
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Runs only when the Cotizante carries a DiferenciasMINPSTO object; when it is null, nothing
	 * is checked. Each field is reported on its own: numeric fields must be zero, text fields null
	 * or empty, and character fields a space.
	 */
	public void validarCamposQueDebenSerVacioCeroParaActivos(Cotizante pCotizante) {
		try {
			DiferenciasMINPSTO minpsto = pCotizante.diferenciasMinps;
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			if (minpsto != null) {

				// Each call passes a readable field name and an identifier such as "13-17" ahead
				// of the value. Numeric fields pass Constantes.CEROB as the last argument and text
				// fields pass an empty string.
				if (minpsto.getTipoPensionado() != 0) 
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_NUMERICO_1, "Tipo Pensionado", "13-17",String.valueOf(minpsto.getTipoPensionado()), linea,Constantes.CEROB.toString());
				
				if (minpsto.getTipoPension() != 0)
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_NUMERICO_1, "Tipo Pension", "13-9", String.valueOf(minpsto.getTipoPension()), linea,Constantes.CEROB.toString());
				
				if (minpsto.getPensionCompartida() != null && !minpsto.getPensionCompartida().equals(""))
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Pension Compartida", "13-10", String.valueOf(minpsto.getPensionCompartida()), linea,"");
				
				if (minpsto.getTipoIdeCausante() != null && !minpsto.getTipoIdeCausante().equals(""))
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Tipo Documento Causante", "13-15", String.valueOf(minpsto.getTipoIdeCausante()),linea,"");
				
				if (minpsto.getNumeroIdeCausante() != null && !minpsto.getNumeroIdeCausante().equals(""))
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Numero Documento Causante", "13-16",String.valueOf(minpsto.getNumeroIdeCausante()), linea,"");
				
				if (minpsto.getPrimerApellidoCausante()!= null && ! minpsto.getPrimerApellidoCausante().equals(""))
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Primer Apellido Causante", "13-11", String.valueOf(minpsto.getPrimerApellidoCausante()), linea,"");
				
				if (minpsto.getSegundoApellidoCausante()!= null && ! minpsto.getSegundoApellidoCausante().equals(""))
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Segundo Apellido Causante", "13-12", String.valueOf(minpsto.getSegundoApellidoCausante()), linea,"");
				
				if (minpsto.getPrimerNombreCausante() != null && !minpsto.getPrimerNombreCausante().equals(""))
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Primer Nombre Causante", "13-13", String.valueOf(minpsto.getPrimerNombreCausante()), linea,"");

				if (minpsto.getSegundoNombreCausante() != null && !minpsto.getSegundoNombreCausante().equals(""))
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Segundo Nombre Causante", "13-14", String.valueOf(minpsto.getSegundoNombreCausante()), linea,"");
				
				if (minpsto.getSus()!= ' ')
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Novedad Suspension", "13-29", String.valueOf(minpsto.getSus()), linea,"");
				
				if (minpsto.getDiasFsp()!= 0)
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_NUMERICO_1, "Dias FSP", "13-36", String.valueOf(minpsto.getDiasFsp()), linea,Constantes.CEROB.toString());
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Mirrors the active-contributor check for pensioners, covering header fields ("1-xx") and
	 * line fields ("2-xx") that must stay empty.
	 */
	public void validarCamposQueDebenSerVacioCeroParaPensionados(Cotizante pCotizante) {
		
		try {
			DiferenciasMINPSTO minpsto = pCotizante.diferenciasMinps;
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			if (minpsto != null) {
				
				// The date fields and Exonerado are tested only for null, so an empty Exonerado
				// string is still reported. The other text fields accept null or empty.
				if (minpsto.getFechaConcordato() != null)
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Fecha Concordato", "1-49", String.valueOf(minpsto.getFechaConcordato()), linea, "");
					
				if (minpsto.getTipoAccion() != 0)
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_NUMERICO_1, "Tipo Accion", "1-48", String.valueOf(minpsto.getTipoAccion()), linea,Constantes.CEROB.toString());
	
				if (minpsto.getFechaFinActividades() != null)
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Fecha Fin Actividades", "1-47", String.valueOf(minpsto.getFechaFinActividades()), linea,"");
				
				if (minpsto.getDepartamentoMatriculaMercantil() != null && !minpsto.getDepartamentoMatriculaMercantil().equals(""))
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Departamento Matricula Mercantil", "1-45", String.valueOf(minpsto.getDepartamentoMatriculaMercantil()), linea, "");
	
				if (minpsto.getExonerado() != null)
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Exonerado", "2-74", String.valueOf(minpsto.getExonerado()), linea,"");
				
				if (minpsto.getBeneficio1429CCF() != null && !minpsto.getBeneficio1429CCF().equals(""))
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Beneficiario Ley 1429", "1-44", String.valueOf(minpsto.getBeneficio1429CCF()), linea, "");
	
				if (minpsto.getCodigoArl() != null && !minpsto.getCodigoArl().equals(""))
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Codigo ARL", "1-14", String.valueOf(minpsto.getCodigoArl()), linea, "");
				
				if (minpsto.getTipoCotizante() != 0)
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_NUMERICO_1, "Tipo Cotizante", "2-5", String.valueOf(minpsto.getTipoCotizante()), linea, Constantes.CEROB.toString());

				if (minpsto.getSubTipoCotizante() != 0)
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_NUMERICO_1,"Subtipo Cotizante", "2-6", String.valueOf(minpsto.getSubTipoCotizante()), linea,Constantes.CEROB.toString());

				if (minpsto.getExtranjeroNoObligado() != null && !minpsto.getExtranjeroNoObligado().equals(""))
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1,"Extranjero No Obligado", "2-7", String.valueOf(minpsto.getExtranjeroNoObligado()), linea, "");

				// The correction, VST and SLN characters must be a space; any mark, such as 'A',
				// is reported under its own field identifier.
				if (minpsto.getCorrecciones() != ' ')
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Novedad VTE", "2-22", String.valueOf(minpsto.getCorrecciones()), linea,"");

				if (minpsto.getVst() != ' ')
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Novedad VST", "2-23", String.valueOf(minpsto.getVst()), linea,"");

				if (minpsto.getSln()!= ' ')
					pCotizante.registrarErrores(CodigoError.ERROR_CAMPO_VARCHAR_1, "Novedad SLN", "2-24", String.valueOf(minpsto.getSln()), linea,"");
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	//2.8 Código Subtipo de Cotización incluido en Tabla Subtipo de Cotización
	// si encuentra un subtipo 10 y no es independiente damos por extranjero
	public void validarSubtipo10ColombianoExterior(Cotizante pCotizante) throws Exception {
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		try {			
			// Subtype 10 is accepted only when the line says the contributor is a Colombian living
			// abroad, or when the type is 3. Otherwise the living-abroad value is reported,
			// followed by "X".
			if (pCotizante.getLineaTipoRegistro2().isSubTipoCotizanteIncluido(10) && 
					!pCotizante.getLineaTipoRegistro2().isColombianoResideExterior() &&
					!pCotizante.getLineaTipoRegistro2().isTipoCotizanteIncluido(3)) {
				pCotizante.registrarErrores(CodigoError.SUBTIPO_COTIZANTE_01, "2-8", new StringBuilder(String.valueOf(pCotizante.getLineaTipoRegistro2()
						.getColombianoResideExterior())).toString(), linea,"X");
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	//Transversal 3.4 CodigoSubsistema: Validando que el cotizante aporte a algún subsistema de los parafiscales, pensión o riesgos
	public void validarAportaAUnSubsistema(Cotizante pCotizante) {
			
		LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
		long totalCotizacionPension = pCotizante.getLineaTipoRegistro2().getTotalCotizacionAFP();
		long totalCotizacionSalud = pCotizante.getLineaTipoRegistro2().getCotizacionObligatoriaEps();
		long totalCotizacionRiesgos = pCotizante.getLineaTipoRegistro2().getCotizacionObligatoriaArp();
		// Adds pension, health, risk and the five parafiscal contributions (CCF, SENA, ICBF, MEN
		// and ESAP) into one total. For example, zero in all of them gives 0 and the no-subsystem
		// error.
		long totalCotizacionParafiscales = pCotizante.getLineaTipoRegistro2().getAporteCCF() + pCotizante.getLineaTipoRegistro2().getAporteSENA() + pCotizante.getLineaTipoRegistro2().getAporteICBF() + pCotizante.getLineaTipoRegistro2().getAporteMEN() + pCotizante.getLineaTipoRegistro2().getAporteESAP();
				
		long totalCotizacionSubsistemas = totalCotizacionPension + totalCotizacionSalud + totalCotizacionRiesgos + totalCotizacionParafiscales;
		//PAra cotizantes Independientes con Tarifa=0
		if(pCotizante.getLineaTipoRegistro2().getTarifaAfp()==0 && totalCotizacionPension != 0 && pCotizante.getLineaTipoRegistro1().getTipoPlanilla().equals("J")){
			pCotizante.registrarErrores(CodigoError.ERROR_APORTA_SUBSISTEMA_AFP_SIN_TARIFA, "2-46", "" + 0, linea,"");
		}
		// A contributor paying nothing to any subsystem is reported against "2-5". This check is
		// independent of the previous one, so both errors can be recorded.
		if(totalCotizacionSubsistemas == 0){
			pCotizante.registrarErrores(CodigoError.ERROR_APORTA_NINGUN_SUBSISTEMA, "2-5", "" + 0, linea,"");
		}
	}
	
	
	//Transversal 2.41: Salario Integral
	public void validarSalarioIntegral(Cotizante pCotizante) throws Exception{
		try{
			LineaRegistroTipo2 linea = pCotizante.getLineaTipoRegistro2();
			// Only "X" and empty are accepted after trimming. " X " and "   " pass, while "S" is
			// reported as SALARIO_INTEGRAL_1.
			List<String> valuesList = Arrays.asList("X","");
			
			if (!valuesList.contains(linea.getSalarioIntegral().trim())) {
				pCotizante.registrarErrores(CodigoError.SALARIO_INTEGRAL_1, "2-41", String.valueOf(linea.getSalarioIntegral()), linea);				
			}
			
			
		} catch (Exception e) {
			throw e;
		}
	}
	
	
}
