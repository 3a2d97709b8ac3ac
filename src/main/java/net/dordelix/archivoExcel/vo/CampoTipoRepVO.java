package net.dordelix.archivoExcel.vo;

import java.util.List;

import net.dordelix.interssi.commons.constant.TipoReporte;
import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

/**
 * Campo que indica el tipo de reporte, el cual esta compuesto por un
 * valor numérico de tamaño 1
 * 
 *         Role :Campo de tipo numerico con lista de valores posibles
 */
public class CampoTipoRepVO extends CampoCargueEmpleadosVO {

	{
		// Runs after the superclass constructor, so these values replace its defaults in every
		// instance.
		LONGITUD = 1;
		TIPO_DATO = TiposDato.NUMERICO;
		esDecimal = false;
		nombre = "Tipo Reporte";
		id = "TIPORE";
		obligatorio = true;
		super.setValores_posibles(TipoReporte.values());

	}

	@Override
	public void validar(Object... obj) throws Exception {
		// obj[0] must be a non-null Boolean, obj[1] a list of NITs and obj[2] the aportante NIT.
		boolean enviaCer = (boolean) obj[0];
		@SuppressWarnings("unchecked")
		List<String> nitespeciales = (List<String>) obj[1];
		String nitapo = (String) obj[2];

		if (nitespeciales.contains(nitapo)) {
			if (TipoReporte.CON_IBCS.getValor().equals(valor)
					|| TipoReporte.SINIBCS.getValor().equals(valor)) {
				super.anadirError(CodigoError.CAMPO_TIPO_REPORTE_NIT_NACIONAL);
			}
		}

		// Without a certificate, NINGUNO is the only accepted value.
		if (!enviaCer && !TipoReporte.NINGUNO.getValor().equals(valor)) {
			super.anadirError(CodigoError.CAMPO_TIPO_REPORTE_ERRADO);
		}

		super.validar(obj);

	};

}
