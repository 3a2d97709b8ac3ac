/*
 * Validates the nine-digit numeric additional UPC field. The cotizante type passed in obj[5]
 * decides whether the value is mandatory or must be empty or zero, and then the inherited checks
 * run.
 */
package net.dordelix.archivoExcel.vo;

import com.jtccia.upc.validator.ValidadorValorUPC;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

/**
 * Representa el campo de upc adicional el cual está formado por un valor numérico de tamaño 9
 *
 */
public class CampoUPCAdicVO extends CampoCargueEmpleadosVO{
	
	{
		LONGITUD=9;
		TIPO_DATO=TiposDato.NUMERICO;
		esDecimal=false;
		nombre="UPC adicional";
		id="UPCA";
		
	}
	@Override
	public void validar(Object ...obj) throws Exception {
		
		String tipoCot =(String) obj[5];
		
		
		if(tipoCot.equals("40")){
			
			obligatorio=true;
		}else{
			
			// For any type other than 40, a null, blank or "0" value passes, while a value such as
			// "15000" adds UPC_COTIZACION_CERO.
			if(!(valor==null||valor.trim().isEmpty()||valor.equals("0"))){
				
				anadirError(CodigoError.UPC_COTIZACION_CERO);
			}
		}
		
		super.validar(obj);
		
		if(getErrores().isEmpty()&&valor!=null){
			
			if(!valor.isEmpty()){
			}
		}
		
	}
	
	
	
	public void validarTarifaUPC(String depto, String municipio,int anio,int mes,long valorUpc) throws Exception{
		
		String resultadoValidacion= ValidadorValorUPC.validar(depto, municipio, anio, mes, valorUpc);
		// Only the exact string "true" counts as valid, and any other result adds UPC_ADICIONAL_6.
		if(!resultadoValidacion.equals("true")){
			anadirError(CodigoError.UPC_ADICIONAL_6);		
		}
	}

	

}
