/*
 * Checks the administrator codes on a pensioner's type-2 record (EPS, AFP, CCF and the destination
 * EPS and AFP used for transfers) against the period, payroll type and contributor register taken
 * from the type-1 record. Each method reads flags and codes from the line and, where an
 * administrator must be active, calls Utilidades.validarAdministradoraActiva, treating a null
 * result as a pass. Failures are recorded on the Pensionado through registrarErrores rather than
 * thrown. The optional and PlanillaL variants first decide whether a check applies and then reuse
 * salud or pension. The class keeps no state of its own, so all results accumulate on the
 * Pensionado passed in.
 */
package net.dordelix.validaciones.validador.pensionado;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.TipoValidacion;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.ValidacionErrorTO;

/**
 * Stateless validator; every method writes its findings into the given Pensionado, so one instance
 * can serve many records.
 */
public class ValidadorEntidadPensionado {
	


	
	/**
	 * Health rules: when the subsystem rules say the pensioner pays health, the EPS flag must be
	 * set and the EPS active; when they say not, the flag must be unset.
	 */
	public void salud(Pensionado pPensionado) throws Exception {		
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {	
			if(ValidadorTipoPensionSubsistema.pensionadoAportaSalud(pPensionado, TipoValidacion.ENTIDAD)){
					
				if(pPensionado.getLineaTipoRegistro2().isAportaEps() ){
					ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(pPensionado.getLineaTipoRegistro2().getEps(), 
							Constantes.SUBSISTEMA_EPS,
							pPensionado.getLineaTipoRegistro1().getPeriodoSalud().getYear(),
							pPensionado.getLineaTipoRegistro1().getPeriodoSalud().getMonthValue(),
							"--EPS",
							pPensionado.getLineaTipoRegistro1().getTipoPlanilla(), 
							pPensionado.getLineaTipoRegistro1().getRegistroAportante());
					// A null result means the EPS is active for the health period; only then is
					// the extra rule for the SALUD_MIN pensioner types applied, so an inactive EPS
					// gets one error, not two.
					if(validacionErrorTO == null){
						if (ValidadorTipoPensionSubsistema.getTipoPensionadosSALUD_MIN().contains(linea.getTipoPensionado())) {
							// For those types "MIN002" is the only accepted code; any other active
							// EPS gets PEN_CODIGO_EPS_4.
							if(!linea.getEps().equals("MIN002")){
								pPensionado.registrarErrores(CodigoError.PEN_CODIGO_EPS_4, "13-32", 
										pPensionado.getLineaTipoRegistro2().getEps(), linea);				
							}
						}
					}else{
						// The validator's own error code and expected value are passed on, so the
						// message reflects why the EPS was rejected.
						pPensionado.registrarErrores(validacionErrorTO.getCodigoError(), "13-32", 
								pPensionado.getLineaTipoRegistro2().getEps(), linea, validacionErrorTO.getValorEsperado());
					}									
				}else{
					pPensionado.registrarErrores(CodigoError.PEN_CODIGO_EPS_1, "13-32", 
							pPensionado.getLineaTipoRegistro2().getEps(), linea);
				}
			}else{
				// Pensioner does not pay health, so a set EPS flag is an error whose expected
				// value is "SINEPS".
				if(pPensionado.getLineaTipoRegistro2().isAportaEps()){
					pPensionado.registrarErrores(CodigoError.PEN_CODIGO_EPS_SINEPS, "13-32", 
							pPensionado.getLineaTipoRegistro2().getEps(), pPensionado.getLineaTipoRegistro2(), "SINEPS");
				}				
			}			
		} catch (Exception e) {
			throw e;
		}
	}


	
	/**
	 * Pension counterpart of salud, using the pension period and the AFP code; there is no extra
	 * rule by pensioner type here.
	 */
	public void pension(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			if(ValidadorTipoPensionSubsistema.pensionadoAportaPension(pPensionado, TipoValidacion.ENTIDAD)){
				if(pPensionado.getLineaTipoRegistro2().isAportaAFP()){
					ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(pPensionado.getLineaTipoRegistro2().getAfp(), 
							Constantes.SUBSISTEMA_AFP,
							pPensionado.getLineaTipoRegistro1().getPeriodoPension().getYear(),
							pPensionado.getLineaTipoRegistro1().getPeriodoPension().getMonthValue(),
							"--AFP",
							pPensionado.getLineaTipoRegistro1().getTipoPlanilla(), 
							pPensionado.getLineaTipoRegistro1().getRegistroAportante());
					if(validacionErrorTO != null){
						pPensionado.registrarErrores(validacionErrorTO.getCodigoError(), "13-30", 
								pPensionado.getLineaTipoRegistro2().getAfp(), linea, validacionErrorTO.getValorEsperado());
					}
				}else{
					pPensionado.registrarErrores(CodigoError.PEN_CODIGO_AFP_1, "13-30", 
							pPensionado.getLineaTipoRegistro2().getAfp(), linea);
				}
			}else{
				if(pPensionado.getLineaTipoRegistro2().isAportaAFP()){
					pPensionado.registrarErrores(CodigoError.PEN_CODIGO_AFP_SINAFP, "13-30", 
							pPensionado.getLineaTipoRegistro2().getAfp(), pPensionado.getLineaTipoRegistro2(), "SINAFP");
				}				
			}
			
		} catch (Exception e) {
			throw e;
		}
	}

	
	
	/**
	 * Metodo para validar EPS opcionales de pensionados
	 * Se debe validar campo aporta eps y codigo eps
	 * @param pPensionado
	 */
	public void saludOpcional(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {	
			// The EPS is optional, so nothing is checked when the flag is unset; otherwise the
			// full salud rules apply, including the case where the subsystem says no health
			// contribution.
			if(linea.isAportaEps()){
				salud(pPensionado);
			}
		} catch (Exception e) {
			throw e;
		}
	}

	
	
	/**
	 * Metodo para validar AFP opcionales de pensionados
	 * Solo se valida si hay dias y tarifa AFP; se valida
	 * el dato aporta AFP y el codigo AFP
	 * @param pPensionado
	 */
	public void pensionOpcional(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			// Both AFP days and AFP rate must be non-zero for the check to apply; a record with
			// days but a zero rate is skipped entirely.
			if(pPensionado.getLineaTipoRegistro2().getDiasAfp() != Constantes.CERO && pPensionado.getLineaTipoRegistro2().getTarifaAfp() != Constantes.CERO){
				if(!linea.isAportaAFP()){
					pPensionado.registrarErrores(CodigoError.PEN_CODIGO_OPCIONAL_1, "AFP", "13-30", 
							pPensionado.getLineaTipoRegistro2().getAfp(), pPensionado.getLineaTipoRegistro2());
				}else{
					pension(pPensionado);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}
	
	
	
	/**
	 * Metodo para validar CCF opcionales de pensionados
	 * Solo se valida si hay dias y tarifa CCF; se valida
	 * el campo aporta ccf, el codigo CCF y la caja para el departamento
	 * @param pPensionado
	 */
	public void cajasOpcional(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			// Same gate as pensionOpcional but on CCF days and CCF rate.
			if(pPensionado.getLineaTipoRegistro2().getDiasCcf() != Constantes.CERO && pPensionado.getLineaTipoRegistro2().getTarifaCCF() != Constantes.CERO){
				if(!linea.isAportaCcf()){
					pPensionado.registrarErrores(CodigoError.PEN_CODIGO_OPCIONAL_1, "CCF", "13-34", 
							pPensionado.getLineaTipoRegistro2().getCcf(), pPensionado.getLineaTipoRegistro2());
				}else{
					// The CCF activity check uses the pension period, not the health period.
					ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(pPensionado.getLineaTipoRegistro2().getCcf(), 
							Constantes.SUBSISTEMA_CCF,
							pPensionado.getLineaTipoRegistro1().getPeriodoPension().getYear(),
							pPensionado.getLineaTipoRegistro1().getPeriodoPension().getMonthValue(),
							"--CCF",
							pPensionado.getLineaTipoRegistro1().getTipoPlanilla(), 
							pPensionado.getLineaTipoRegistro1().getRegistroAportante());
					if(validacionErrorTO != null){
						pPensionado.registrarErrores(validacionErrorTO.getCodigoError(), "13-34", 
								pPensionado.getLineaTipoRegistro2().getCcf(), linea, validacionErrorTO.getValorEsperado());
					}else{
						ConcurrentHashMap<String, Integer> mapaCajas = ConfiguracionesHelper.getMapaCajasDepartamentos();
						// The lookup key is the trimmed CCF code, "--" and the department parsed
						// as an integer, so a department "05" becomes 5 in the key; a non-numeric
						// department makes parseInt throw, and the exception is rethrown to the
						// caller.
						if (mapaCajas.get(linea.getCcf().trim() + "--" +  Integer.parseInt(linea.getDepartamento())) == null) {
							pPensionado.registrarErrores(CodigoError.CODIGO_CCF_5, "13-34", linea.getCcf(), linea);
						}
					}					
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}


	
	/**
	 * Metodo para validar traslado de AFP, si se debe hacer el traslado debe estar
	 * el campo traslado y la AFP destino diligenciados
	 * @param pPensionado
	 */
	public void pensionTraslado(Pensionado pPensionado) {
		LineaRegistroTipo2Pensionado linea2 = pPensionado.getLineaTipoRegistro2();
		try {
			// A transfer is only checked when a destination AFP is given, meaning neither empty
			// nor "SINAFP".
			if(!linea2.getAfpdst().equals("") && !linea2.getAfpdst().equals("SINAFP")){
				// A destination AFP without the transfer flag set is an error in its own right,
				// and the activity check is then skipped.
				if(!linea2.isTap()){
					pPensionado.registrarErrores(CodigoError.CODIGO_AFP_TRASLADO_2, "13-31", linea2.getAfpdst()+"", linea2);
				}else{
					ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(pPensionado.getLineaTipoRegistro2().getAfpdst(), 
							Constantes.SUBSISTEMA_AFP,
							pPensionado.getLineaTipoRegistro1().getPeriodoPension().getYear(),
							pPensionado.getLineaTipoRegistro1().getPeriodoPension().getMonthValue(),
							"--AFP",
							pPensionado.getLineaTipoRegistro1().getTipoPlanilla(), 
							pPensionado.getLineaTipoRegistro1().getRegistroAportante());
					if(validacionErrorTO == null){
						return;
					}else{
						pPensionado.registrarErrores(validacionErrorTO.getCodigoError(), "13-31", 
								linea2.getAfpdst()+"", linea2, validacionErrorTO.getValorEsperado());
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}



	/**
	 * Metodo para validar traslado de salud, si esta marcado el traslado
	 * la EPS destino debe estar activa
	 * @param pPensionado
	 */
	public void saludTraslado(Pensionado pPensionado) {
		LineaRegistroTipo2Pensionado linea2 = pPensionado.getLineaTipoRegistro2();

		try {
			if(!linea2.getEpsdst().equals("") && !linea2.getEpsdst().equals("SINEPS")){
				// Unlike pensionTraslado, a destination EPS with the transfer flag unset registers
				// nothing; only a flagged transfer is checked for an active EPS.
				if(linea2.isTae()){
					ValidacionErrorTO validacionErrorTO = Utilidades.validarAdministradoraActiva(pPensionado.getLineaTipoRegistro2().getEpsdst(), 
							Constantes.SUBSISTEMA_EPS,
							pPensionado.getLineaTipoRegistro1().getPeriodoSalud().getYear(),
							pPensionado.getLineaTipoRegistro1().getPeriodoSalud().getMonthValue(),
							"--EPS",
							pPensionado.getLineaTipoRegistro1().getTipoPlanilla(), 
							pPensionado.getLineaTipoRegistro1().getRegistroAportante());
					if(validacionErrorTO == null){
						return;
					}else{
						pPensionado.registrarErrores(validacionErrorTO.getCodigoError(), "13-33", 
								linea2.getEpsdst()+"", linea2,validacionErrorTO.getValorEsperado());
					}
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}


	

	/**
	 * Used where no health contribution is expected: any set EPS flag is an error, whatever the
	 * code.
	 */
	public void saludCero(Pensionado pPensionado) {
		LineaRegistroTipo2Pensionado linea2 = pPensionado.getLineaTipoRegistro2();
		try {			
			if(linea2.isAportaEps()){
				pPensionado.registrarErrores(CodigoError.PEN_CODIGO_EPS_SINEPS, "13-32", linea2.getEps()+"", linea2, "SINEPS");
			}
		} catch (Exception e) {
			throw e;
		}		
	}


	

	/**
	 * Pension counterpart of saludCero, expecting "SINAFP".
	 */
	public void pensionCero(Pensionado pPensionado) {
		LineaRegistroTipo2Pensionado linea2 = pPensionado.getLineaTipoRegistro2();
		try {			
			if(linea2.isAportaAFP()){
				pPensionado.registrarErrores(CodigoError.PEN_CODIGO_AFP_SINAFP, "13-30", linea2.getAfp()+"", linea2, "SINAFP");
			}
		} catch (Exception e) {
			throw e;
		}
	}


	
	/**
	 * CCF counterpart of saludCero, expecting "SINCCF".
	 */
	public void cajasCero(Pensionado pPensionado) {
		LineaRegistroTipo2Pensionado linea2 = pPensionado.getLineaTipoRegistro2();
		try {			
			if(linea2.isAportaCcf()){
				pPensionado.registrarErrores(CodigoError.PEN_CODIGO_CCF_SINCCF, "13-34", linea2.getCcf()+"", linea2, "SINCCF");
			}
		} catch (Exception e) {
			throw e;
		}
	}


	
	public void pensionPlanillaL(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		try {
			// Because && binds tighter than ||, this reads (days != 0 and rate != 0) or soloFsp;
			// for example, zero AFP days with soloFsp set still runs the AFP checks.
			if(pPensionado.getLineaTipoRegistro2().getDiasAfp() != Constantes.CERO && pPensionado.getLineaTipoRegistro2().getTarifaAfp() != Constantes.CERO || pPensionado.getLineaTipoRegistro2().isSoloFsp()){
				if(!linea.isAportaAFP()){
					pPensionado.registrarErrores(CodigoError.PEN_CODIGO_OPCIONAL_1, "AFP", "13-30", 
							pPensionado.getLineaTipoRegistro2().getAfp(), pPensionado.getLineaTipoRegistro2());
				}else{
					pension(pPensionado);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	
	public void saludPlanillaL(Pensionado pPensionado) throws Exception {
		LineaRegistroTipo2Pensionado linea = pPensionado.getLineaTipoRegistro2();
		LineaRegistroTipo1Pensionado encabezado = pPensionado.getLineaTipoRegistro1();
		List<String> codigoEps;
		YearMonth periodoColExt;// desde dic 2015 se puede pagar eps de otros
								// paises para pensionados de colombia en el
								// exterior
		String codigosValidos;
		// Pensioner types 7 and 8 get a stricter list of accepted EPS codes than all other types.
		List<Integer> tipos78 = Arrays.asList(7, 8);
		if (linea.isAportaEps()) {
			codigoEps = new ArrayList<String>();
			// Boundary for pensioners abroad; MIN003 is accepted only for health periods strictly
			// before December 2015.
			periodoColExt = YearMonth.of(2015, 12);
			codigoEps.add("MIN001");// fuera de estas en el caso de 7 y 8 ninguna otra deberia aceptarse
			// For types 7 and 8 the accepted codes are exactly MIN001 and MIN002, and salud is not
			// called afterwards, so no activity check is run for them here.
			if (tipos78.contains(linea.getTipoPensionado())) {
				codigoEps.add("MIN002");
				if (!codigoEps.contains(linea.getEps())) {
					// The accepted codes are joined as the expected value, giving "MIN001,MIN002"
					// for these types.
					codigosValidos = codigoEps.stream().map(Object::toString)
							.collect(Collectors.joining(","));

					pPensionado.registrarErrores(CodigoError.PEN_CODIGO_EPS_2,
							codigosValidos, "13-32", pPensionado
									.getLineaTipoRegistro2().getEps(),
							pPensionado.getLineaTipoRegistro2());
				}
			} else {
				// Example: a pensioner abroad with health period 2015-11 accepts MIN001 or MIN003;
				// with period 2015-12 only MIN001 is listed.
				if (linea.isPensionadoExterior()
						&& encabezado.getPeriodoSalud().isBefore(periodoColExt)) {
					codigoEps.add("MIN003");
				}

				// Codes starting with "RES" are also accepted, which the message reports as " o
				// Regimen Especial".
				if (!codigoEps.contains(linea.getEps()) && !linea.getEps().startsWith("RES")) {
					codigosValidos = codigoEps.stream().map(Object::toString)
							.collect(Collectors.joining(",")) + " o Regimen Especial";
					pPensionado.registrarErrores(CodigoError.PEN_CODIGO_EPS_2,
							codigosValidos, "13-32", pPensionado
									.getLineaTipoRegistro2().getEps(),
							pPensionado.getLineaTipoRegistro2());
				}
				// The general salud rules run even after PEN_CODIGO_EPS_2 was registered, so one
				// EPS can collect more than one error.
				salud(pPensionado);
			}
		}
	}

}
