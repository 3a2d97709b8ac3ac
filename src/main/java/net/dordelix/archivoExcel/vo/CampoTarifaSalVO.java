/*
 * Validates the health rate column: a decimal of up to seven characters checked against the rates
 * in obj[0]. Zero is normalized to "0.0" on both the value and the list side.
 */
package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;

public class CampoTarifaSalVO extends CampoCargueEmpleadosVO {

    public CampoTarifaSalVO() {
        this.LONGITUD = 7;
        this.TIPO_DATO = TiposDato.NUMERICO;
        this.esDecimal = true;
        this.nombre = "Tarifa salud";
        this.id = "TSAL";
        obligatorio = true;
    }

    @Override
    public void validar(Object... obj) throws Exception {
        try {
            // Rewrites any zero value, such as "0", "00" or "0.000", to "0.0", which the list
            // entries below also use for zero.
            if (valor != null && !valor.trim().isEmpty() && Double.parseDouble(valor) == 0.) {
                valor = "0.0";
            }
        } catch (NumberFormatException e) {
            // Se deja como está; las validaciones base informan el error de tipo.
        }
        // The list is set before super.validar so the base call sees this row's rates.
        this.setValores_posibles(obtenerTarifas((List<String>) obj[0]));
        super.validar(obj);
    }

    private List<EnumValue> obtenerTarifas(List<String> tarifas) {
        List<EnumValue> resultado = new ArrayList<EnumValue>();
        for (String tarifa : tarifas) {
            // Only the three spellings "0", "0.0" and "0.00" are mapped to "0.0". A list entry
            // "0.000" stays as written and cannot match a zero value.
            if (tarifa.equals("0.0") || tarifa.equals("0.00") || tarifa.equals("0")) {
                resultado.add(new EnumValueimp("0.0"));
            } else {
                resultado.add(new EnumValueimp(tarifa));
            }
        }
        return resultado;
    }
}
