/*
 * Validates the EPS cell as a mandatory alphanumeric code of at most six characters, allowed only
 * if it is among the codes in obj[0].
 */
package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;

public class CampoEPSVO extends CampoCargueEmpleadosVO {

	public CampoEPSVO() {
		LONGITUD = 6;
		TIPO_DATO = TiposDato.ALFANUMERICO;
		esDecimal = false;
		nombre = "EPS";
		id = "CEPS";
		obligatorio = true;
	}

	@Override
	public void validar(Object... obj) throws Exception {

		// The allowed set is replaced on every call, and an empty list in obj[0] lets any value
		// pass.
		setValores_posibles(this.obtenerEPS((List<String>) obj[0]));

		super.validar(obj);

	}

	private List<EnumValue> obtenerEPS(List<String> epss) {
		List<EnumValue> resultado = new ArrayList<EnumValue>();

		for (String codigo : epss) {
			resultado.add(new EnumValueimp(codigo));
		}

		return resultado;
	}
}
