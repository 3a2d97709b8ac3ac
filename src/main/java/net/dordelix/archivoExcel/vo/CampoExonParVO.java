package net.dordelix.archivoExcel.vo;

import java.math.BigDecimal;

import net.dordelix.interssi.commons.constant.SiNoAcotEnume;
import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

public class CampoExonParVO extends CampoCargueEmpleadosVO {
	
	public CampoExonParVO(){
		LONGITUD=1;
		TIPO_DATO= TiposDato.ALFANUMERICO;
		esDecimal= false;
		nombre ="Acogido a exoneración en parafiscales";
		id= "EXPA";
		setValores_posibles(SiNoAcotEnume.values());
		obligatorio = true;
	}

	@Override
	public void validar(Object... obj) throws Exception {
		super.validar(obj);
		//Valida si valor del cotizante exonerado esta de acuerdo con si en datos generales es exonerado o no
		aportanteExonerado((String) obj[0]);
		//Valida que los tipos de cotizante 04 y 56 no sean exonerados
		tipocotizantenoexonerado((String) obj[1]);
		
		// obj[2] is the exoneration flag, obj[3] the salary as a decimal string and obj[4] the
		// threshold. All checks run even after base errors.
		salarioEmpleado((String)obj[2],(String)obj[3], (BigDecimal)obj[4]);
	}
	
	
	public void aportanteExonerado(String apoexonerado){
	
		// Adds the error only when the general data says NO and this field says SI.
		if(SiNoAcotEnume.NO.getValor().equals(apoexonerado) && valor.equals(SiNoAcotEnume.SI.getValor())){
			anadirError(CodigoError.VALOR_NO_VALIDO_APORTANTE_EXONERADO);
		}
			
	}
	
	public void tipocotizantenoexonerado(String tipocotizante){
		
		if((tipocotizante.equals("04") || tipocotizante.equals("56")) && valor.equals(SiNoAcotEnume.SI.getValor()))
		{
			anadirError(CodigoError.ERROR_COTIZANTEEXONERADO);
		}
	}
	
	public void salarioEmpleado(String exoneracion, String salarioEmpleado, BigDecimal diezsmlv){
		// An empty or non-numeric salary makes new BigDecimal throw NumberFormatException.
		BigDecimal salarioEmp = new BigDecimal(salarioEmpleado);
		boolean salarioMinSuperior = false;
		// A salary equal to the threshold counts as reaching it: salary 10 with threshold 10 adds
		// the error.
		if(salarioEmp.compareTo(diezsmlv)>=0){
			salarioMinSuperior = true;
		} 
		if((exoneracion.equals("S") || exoneracion.equals("X")) && salarioMinSuperior) //Si es exonerado con salario igual o mayor al tope dado.
		{
			anadirError(CodigoError.COTIZANTE_EXONERADO_SALARIO_MAYOR);
		}
	
	}

}
