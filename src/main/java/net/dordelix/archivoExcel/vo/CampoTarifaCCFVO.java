package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;

public class CampoTarifaCCFVO extends CampoCargueEmpleadosVO {

    public CampoTarifaCCFVO() {
        this.LONGITUD = 7;
        this.TIPO_DATO = TiposDato.NUMERICO;
        this.esDecimal = true;
        this.nombre = "Tarifa CCF";
        this.id = "TCCF";
        obligatorio = true;
    }

    @Override
    public void validar(Object... obj) throws Exception {
        // Any spelling of zero, such as "0" or "0.00", becomes "0.0" to match the list entries.
        // This parse runs before the base checks.
        try {
            if (valor != null && !valor.trim().isEmpty() && Double.parseDouble(valor) == 0.) {
                valor = "0.0";
            }
        } catch (NumberFormatException e) {
            // Se deja como está; las validaciones base informan el error de tipo.
        }
        // Copia de la lista del llamador: el "0.0" de una fila SINCCF no queda para las filas siguientes.
        List<String> tarifas = new ArrayList<String>((List<String>) obj[0]);
        String codigocff = (String) obj[1];
        if (codigocff.equals("SINCCF")) {
            tarifas.add("0.0");
        }
        // Allowed values must be set before super.validar, which checks against them.
        this.setValores_posibles(obtenerTarifas(tarifas));
        super.validar(obj);
    }

    private List<EnumValue> obtenerTarifas(List<String> tarifas) {
        List<EnumValue> resultado = new ArrayList<>();
        for (String tarifa : tarifas) {
            resultado.add(new EnumValueimp(tarifa));
        }
        return resultado;
    }

}
