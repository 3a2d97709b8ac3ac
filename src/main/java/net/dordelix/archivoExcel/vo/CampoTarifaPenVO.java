/*
 * Validates the pension rate column: a decimal of up to seven characters checked against the rates
 * the caller passes in obj[0].
 */
package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;

public class CampoTarifaPenVO extends CampoCargueEmpleadosVO {

    public CampoTarifaPenVO() {
        this.LONGITUD = 7;
        this.TIPO_DATO = TiposDato.NUMERICO;
        this.esDecimal = true;
        this.nombre = "Tarifa pensión";
        this.id = "TPEN";
        obligatorio = true;
    }

    @Override
    public void validar(Object... obj) throws Exception {
        try {
            // Only the zero test trims. " 0 " becomes "0.0", while " 0.5 " is stored with its
            // spaces; every zero spelling ends as "0.0".
            if (valor != null && !valor.trim().isEmpty() && Double.parseDouble(valor) == 0.) {
                valor = "0.0";
            }
        } catch (NumberFormatException e) {
            // Se deja como está; las validaciones base informan el error de tipo.
        }
        // The list is rebuilt from obj[0] each call and set before super.validar, so each row is
        // checked against its own rates.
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
