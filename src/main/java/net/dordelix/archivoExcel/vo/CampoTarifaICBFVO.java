/*
 * Validates the ICBF rate column: a decimal of up to seven characters that must be one of the
 * rates the caller passes in obj[0].
 */
package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;

public class CampoTarifaICBFVO extends CampoCargueEmpleadosVO {

    public CampoTarifaICBFVO() {
        this.LONGITUD = 7;
        this.TIPO_DATO = TiposDato.NUMERICO;
        this.esDecimal = true;
        this.nombre = "Tarifa ICBF";
        this.id = "TICB";
        obligatorio = true;
    }

    @Override
    public void validar(Object... obj) throws Exception {
        // The value is trimmed and stored back, so surrounding spaces do not reach the base
        // checks.
        if (valor != null) {
            valor = valor.trim();
        }
        try {
            // Any zero spelling, such as "0", "0.00" or "000", is rewritten to "0.0" so it can
            // match a "0.0" entry in the allowed list.
            if (valor != null && !valor.isEmpty() && Double.parseDouble(valor) == 0.) {
                valor = "0.0";
            }
        } catch (NumberFormatException e) {
            // Se deja como está; las validaciones base informan el error de tipo.
        }
        // The allowed list is rebuilt from obj[0] on every call and set before super.validar, so
        // the base call sees this row's rates.
        this.setValores_posibles(obtenerTarifas((List<String>) obj[0]));
        super.validar(obj);
    }

    private List<EnumValue> obtenerTarifas(List<String> tarifas) {
        List<EnumValue> resultado = new ArrayList<EnumValue>();
        for (String tarifa : tarifas) {
            resultado.add(new EnumValueimp(tarifa));
        }
        return resultado;
    }

}
