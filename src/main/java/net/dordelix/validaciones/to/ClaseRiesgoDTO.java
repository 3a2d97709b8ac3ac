package net.dordelix.validaciones.to;

import java.math.BigDecimal;

/**
 * Clase de riesgo de la tabla clases_riesgo: codigo, nombre y los valores minimo, maximo e inicial
 * de su tarifa.
 */
public class ClaseRiesgoDTO {

	private int codigo;
	private String nombre;
	private BigDecimal valorMinimo;
	private BigDecimal valorMaximo;
	private BigDecimal valorInicial;

	public ClaseRiesgoDTO(int codigo, String nombre, BigDecimal valorMinimo, BigDecimal valorMaximo,
			BigDecimal valorInicial) {
		this.codigo = codigo;
		this.nombre = nombre;
		this.valorMinimo = valorMinimo;
		this.valorMaximo = valorMaximo;
		this.valorInicial = valorInicial;
	}

	/**
	 * @return the codigo
	 */
	public int getCodigo() {
		return codigo;
	}

	/**
	 * @return the valorInicial
	 */
	public BigDecimal getValorInicial() {
		return valorInicial;
	}
}
